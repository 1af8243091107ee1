/*
 * Plain data holder for one detail row of an audit task: a detail id, a name, a car id, a chassis
 * number and an upload time, all kept as Strings.
 */
package com.telnolin.erwang.network.Response;

public class AuditSelfCarTaskDetailObj {
    /**
     * spotdetail_id is a String here, while DistSpotCarListObj holds a field of the same name as
     * an int.
     */
    private String spotdetail_id;
    private String ew_name;
    private String car_id;
    private String chassis_number;
    /**
     * The upload time is raw text, with no TimeObj wrapper like the click times in the spot car
     * lists.
     */
    private String upload_time;

    public String getSpotdetail_id() {
        return spotdetail_id;
    }

    public void setSpotdetail_id(String spotdetail_id) {
        this.spotdetail_id = spotdetail_id;
    }

    public String getEw_name() {
        return ew_name;
    }

    public void setEw_name(String ew_name) {
        this.ew_name = ew_name;
    }

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public String getChassis_number() {
        return chassis_number;
    }

    public void setChassis_number(String chassis_number) {
        this.chassis_number = chassis_number;
    }

    public String getUpload_time() {
        return upload_time;
    }

    public void setUpload_time(String upload_time) {
        this.upload_time = upload_time;
    }
}
