/*
 * Plain data holder for one spot-check task row: an integer task id, a type and status as text, an
 * integer car count, a TimeObj time and a distributor name.
 */
package com.telnolin.erwang.network.Response;

public class CommSpottestListObj {
    /**
     * An int here, while AuditSelfCartaskListObj keeps spottask_id as a String.
     */
    private int spottask_id;
    private String spot_type;
    /**
     * Primitive count that defaults to 0, so an empty task and a field that was never set look the
     * same.
     */
    private int car_num;
    /**
     * The task time is a TimeObj, not a string.
     */
    private TimeObj spot_time;
    /**
     * The status is kept as free text, not as an integer code.
     */
    private String spot_status;
    private String distributor_name;

    public int getSpottask_id() {
        return spottask_id;
    }

    public void setSpottask_id(int spottask_id) {
        this.spottask_id = spottask_id;
    }

    public String getDistributor_name() {
        return distributor_name;
    }

    public void setDistributor_name(String distributor_name) {
        this.distributor_name = distributor_name;
    }

    public String getSpot_type() {
        return spot_type;
    }

    public void setSpot_type(String spot_type) {
        this.spot_type = spot_type;
    }

    public int getCar_num() {
        return car_num;
    }

    public void setCar_num(int car_num) {
        this.car_num = car_num;
    }

    public TimeObj getSpot_time() {
        return spot_time;
    }

    public void setSpot_time(TimeObj spot_time) {
        this.spot_time = spot_time;
    }

    public String getSpot_status() {
        return spot_status;
    }

    public void setSpot_status(String spot_status) {
        this.spot_status = spot_status;
    }
}
