/*
 * Plain data holder for one car in a spot-check detail list: integer detail id, car id and status,
 * chassis number and trim text, and a click time as a TimeObj.
 */
package com.telnolin.erwang.network.Response;

public class DistSpotCarListObj {
    /**
     * An int here, while AuditSelfCarTaskDetailObj holds spotdetail_id as a String.
     */
    private int spotdetail_id;
    private int car_id;
    /**
     * Named chassis_number, while CommSpotCarListObj stores the same kind of value as chassis.
     * This class also has no color field and no toString.
     */
    private String chassis_number;
    /**
     * Integer code that defaults to 0, with no constants defined in this class.
     */
    private int status;
    /**
     * The click time is a TimeObj. It stays null until it is set.
     */
    private TimeObj click_time;
    private String fld_trim;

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

    public String getFld_trim() {
        return fld_trim;
    }

    public void setFld_trim(String fld_trim) {
        this.fld_trim = fld_trim;
    }

    public String getChassis_number() {
        return chassis_number;
    }

    public void setChassis_number(String chassis_number) {
        this.chassis_number = chassis_number;
    }

    public TimeObj getClick_time() {
        return click_time;
    }

    public void setClick_time(TimeObj click_time) {
        this.click_time = click_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
