/*
 * Holds one car in a stocktake: its detail id, car id, chassis and an int status, with accessors
 * and no logic.
 */
package com.telnolin.erwang.network.Response;

public class DistributorSpottestCarListObj {

    /**
     * car_id : 车ID
     * chassis : 车架
     * status : 0 标识   0 未盘  1 已盘
     */
    private String spottestdetail_id;
    private String car_id;
    private String chassis;
    /**
     * An unset status stays 0, which the legend above reads as not yet counted.
     */
    private int status;

    public String getSpottestdetail_id() {
        return spottestdetail_id;
    }

    public void setSpottestdetail_id(String spottestdetail_id) {
        this.spottestdetail_id = spottestdetail_id;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
