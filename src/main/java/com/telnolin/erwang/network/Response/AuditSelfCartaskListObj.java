/*
 * Plain data holder for one row of an audit task list: task id, name, type, date and status, all
 * held as Strings.
 */
package com.telnolin.erwang.network.Response;

public class AuditSelfCartaskListObj {
    /**
     * spottask_id is a String here but an int in CommSpottestListObj, so ids from the two lists
     * need conversion before they can be compared.
     */
    private String spottask_id;
    private String ew_name;
    private String spot_type;
    private String spot_date;
    /**
     * The status is free text, not an int code like the status fields in the car list classes.
     */
    private String spot_status;

    public String getSpottask_id() {
        return spottask_id;
    }

    public void setSpottask_id(String spottask_id) {
        this.spottask_id = spottask_id;
    }

    public String getEw_name() {
        return ew_name;
    }

    public void setEw_name(String ew_name) {
        this.ew_name = ew_name;
    }

    public String getSpot_type() {
        return spot_type;
    }

    public void setSpot_type(String spot_type) {
        this.spot_type = spot_type;
    }

    public String getSpot_date() {
        return spot_date;
    }

    public void setSpot_date(String spot_date) {
        this.spot_date = spot_date;
    }

    public String getSpot_status() {
        return spot_status;
    }

    public void setSpot_status(String spot_status) {
        this.spot_status = spot_status;
    }
}
