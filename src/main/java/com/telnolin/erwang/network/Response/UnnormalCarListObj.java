/*
 * Describes one abnormal-car row: detail and inspection ids, type, car id, chassis, trim,
 * distributor and dealer names, and a time label. All are Strings passed through unchanged.
 */
package com.telnolin.erwang.network.Response;

public class UnnormalCarListObj {

    /**
     * car_id : 0e6c6b03-9749-60dd-2566-a3de6d7ead56
     * chassis : 5224
     * fld_trim :
     * distributor_name :
     * ew_name :
     * spot_time : 07月13日 11:39
     */

    private String spottestdetail_id;
    /**
     * spottestdetail_id, spottest_id and spottype do not appear in the sample above, so they stay
     * null unless the reply includes them.
     */
    private String spottest_id;
    /**
     * A String here, while other rows store the inspection type as an int, so compare it as text.
     */
    private String spottype;
    private String car_id;
    /**
     * The sample's chassis is a short digit string; keeping it a String means leading zeros are
     * never lost.
     */
    private String chassis;
    private String fld_trim;
    private String distributor_name;
    private String ew_name;
    /**
     * Already formatted for display as month, day and time, with no year and no TimeObj, so it
     * cannot be sorted reliably by value.
     */
    private String spot_time;

    public String getSpottestdetail_id() {
        return spottestdetail_id;
    }

    public void setSpottestdetail_id(String spottestdetail_id) {
        this.spottestdetail_id = spottestdetail_id;
    }

    public String getSpottest_id() {
        return spottest_id;
    }

    public void setSpottest_id(String spottest_id) {
        this.spottest_id = spottest_id;
    }

    public String getSpottype() {
        return spottype;
    }

    public void setSpottype(String spottype) {
        this.spottype = spottype;
    }

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public String getChassis() {
        return chassis;
    }

    public void setChassis(String chassis) {
        this.chassis = chassis;
    }

    public String getFld_trim() {
        return fld_trim;
    }

    public void setFld_trim(String fld_trim) {
        this.fld_trim = fld_trim;
    }

    public String getDistributor_name() {
        return distributor_name;
    }

    public void setDistributor_name(String distributor_name) {
        this.distributor_name = distributor_name;
    }

    public String getEw_name() {
        return ew_name;
    }

    public void setEw_name(String ew_name) {
        this.ew_name = ew_name;
    }

    public String getSpot_time() {
        return spot_time;
    }

    public void setSpot_time(String spot_time) {
        this.spot_time = spot_time;
    }
}
