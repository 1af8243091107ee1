/*
 * Holds a stocktake summary: id, total and remaining car counts, a type code and a send time, with
 * plain accessors.
 */
package com.telnolin.erwang.network.Response;

public class DistributorSpottestListObj {

    /**
     * spottest_id : 8
     * car_num : 28
     * car_left : 4
     * spottesttype : 1
     * send_time
     */

    private String spottest_id;
    /**
     * With the sample values 28 and 4, both counts are kept exactly as given; this class derives
     * nothing from them.
     */
    private int car_num;
    private int car_left;
    /**
     * Spelled spottesttype, without the underscore that DistSpottestListObj uses in spottest_type,
     * so any lookup by name needs this exact spelling.
     */
    private int spottesttype;
    private String send_time;

    public String getSpottest_id() {
        return spottest_id;
    }

    public void setSpottest_id(String spottest_id) {
        this.spottest_id = spottest_id;
    }

    public int getCar_num() {
        return car_num;
    }

    public void setCar_num(int car_num) {
        this.car_num = car_num;
    }

    public int getCar_left() {
        return car_left;
    }

    public void setCar_left(int car_left) {
        this.car_left = car_left;
    }

    public int getSpottesttype() {
        return spottesttype;
    }

    public void setSpottesttype(int spottesttype) {
        this.spottesttype = spottesttype;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }
}
