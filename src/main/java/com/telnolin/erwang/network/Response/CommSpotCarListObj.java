/*
 * Plain data holder for one car in a spot-check list: integer ids and status, chassis, trim and
 * color text, and a click time as a TimeObj. It adds a toString covering all seven fields for
 * logging.
 */
package com.telnolin.erwang.network.Response;

public class CommSpotCarListObj {
    /**
     * The ids are ints here, so a missing value becomes 0 rather than null.
     */
    private int spottestdetail_id;
    private int car_id;
    /**
     * The field is named chassis here, while DistSpotCarListObj stores the same kind of value as
     * chassis_number.
     */
    private String chassis;
    /**
     * Integer code, 0 by default, with no constants defined in this class.
     */
    private int status;
    /**
     * Time wrapped in a TimeObj. toString prints it through TimeObj's own toString, and prints
     * "null" when it is unset.
     */
    private TimeObj click_time;
    private String fld_trim;
    private String color;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getFld_trim() {
        return fld_trim;
    }

    public void setFld_trim(String fld_trim) {
        this.fld_trim = fld_trim;
    }

    public int getSpottestdetail_id() {
        return spottestdetail_id;
    }

    public void setSpottestdetail_id(int spottestdetail_id) {
        this.spottestdetail_id = spottestdetail_id;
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

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers and click_time are printed bare,
        // for example "spottestdetail_id=5, car_id=12, chassis='ABC', status=0, ...".
        return "CommSpotCarListObj{" +
                "spottestdetail_id=" + spottestdetail_id +
                ", car_id=" + car_id +
                ", chassis='" + chassis + '\'' +
                ", status=" + status +
                ", click_time=" + click_time +
                ", fld_trim='" + fld_trim + '\'' +
                ", color='" + color + '\'' +
                '}';
    }
}
