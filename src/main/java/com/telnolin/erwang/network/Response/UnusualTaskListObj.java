/*
 * Holds one entry of an unusual task list: string IDs for the spot detail and its dispatched task,
 * the reason, chassis number and trim info, plus a review time. Every field is read and written
 * only through plain getters and setters with no checks, so any field that is never set stays
 * null.
 */
package com.telnolin.erwang.network.Response;

public class UnusualTaskListObj {
    private String spotdetail_id;//ID
    private String unusual_reason;//原因
    private String chassis_number;//底盘号
    private String trim_info;//车型
    private String spottask_id;//派单任务id
    /**
     * The only field that is not a String; its shape and formatting come from TimeObj, not from
     * this class.
     */
    private TimeObj review_time; // 复查时间(审核时显示)
    public String getSpotdetail_id() {
        return spotdetail_id;
    }

    public void setSpotdetail_id(String spotdetail_id) {
        this.spotdetail_id = spotdetail_id;
    }

    public String getUnusual_reason() {
        return unusual_reason;
    }

    public void setUnusual_reason(String unusual_reason) {
        this.unusual_reason = unusual_reason;
    }
    public String getChassis_number() {
        return chassis_number;
    }
    public void setChassis_number(String chassis_number) {
        this.chassis_number = chassis_number;
    }
    public String getTrim_info() {
        return trim_info;
    }
    public void setTrim_info(String trim_info) {
        this.trim_info = trim_info;
    }
    public String getSpottask_id() {
        return spottask_id;
    }
    public void setSpottask_id(String spottask_id) {
        this.spottask_id = spottask_id;
    }
    public TimeObj getReview_time() {
        return review_time;
    }
    public void setReview_time(TimeObj review_time) {
        this.review_time = review_time;
    }
}
