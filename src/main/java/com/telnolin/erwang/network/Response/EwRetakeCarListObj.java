/*
 * Describes one car entry in a written-warning list: the settlement record and car it belongs to,
 * its chassis number, trim and due time, exposed through plain getters and setters.
 */
package com.telnolin.erwang.network.Response;

/**
 * 书面预警result
 */

public class EwRetakeCarListObj {
    private int spot_id;// 落户id
    /**
     * The type code is a String, not an int, so compare it with equals("1") or equals("2"); ==
     * against a literal can fail for strings built at runtime.
     */
    private String spot_type;// 类型： 1 为WMS落户，2 为掌上落户
    private int spotdetail_id;// 落户id
    private int car_id;// 车辆id
    private String chassis;// 车架号
    /**
     * Stays null until setReturn_time is called, so callers that dereference it need a null check.
     */
    private TimeObj return_time;// 到期时间

    public String getFld_trim() {
        return fld_trim;
    }

    public void setFld_trim(String fld_trim) {
        this.fld_trim = fld_trim;
    }

    private String fld_trim;// 车型

    public int getSpot_id() {
        return spot_id;
    }

    public void setSpot_id(int spot_id) {
        this.spot_id = spot_id;
    }

    public String getSpot_type() {
        return spot_type;
    }

    public void setSpot_type(String spot_type) {
        this.spot_type = spot_type;
    }

    public int getSpotdetail_id() {
        return spotdetail_id;
    }

    public void setSpotdetail_id(int spotdetail_id) {
        this.spotdetail_id = spotdetail_id;
    }

    public int getCar_id() {
        return car_id;
    }

    public void setCar_id(int car_id) {
        this.car_id = car_id;
    }

    public String getChassis() {
        return chassis;
    }

    public void setChassis(String chassis) {
        this.chassis = chassis;
    }

    public TimeObj getReturn_time() {
        return return_time;
    }

    public void setReturn_time(TimeObj return_time) {
        this.return_time = return_time;
    }

    /**
     * Includes return_time through TimeObj's own toString, so that part of the output depends on
     * that class.
     */
    @Override
    public String toString() {
        return "EwRetakeCarListObj{" +
                "spot_id=" + spot_id +
                ", spot_type='" + spot_type + '\'' +
                ", spotdetail_id=" + spotdetail_id +
                ", car_id=" + car_id +
                ", chassis='" + chassis + '\'' +
                ", return_time=" + return_time +
                ", fld_trim='" + fld_trim + '\'' +
                '}';
    }
}
