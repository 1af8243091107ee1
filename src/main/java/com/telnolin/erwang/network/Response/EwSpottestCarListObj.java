/*
 * Holds one car row of an inspection detail list: IDs, chassis, trim name, colour, click time,
 * status and model, each with a getter and setter and no other logic.
 */
package com.telnolin.erwang.network.Response;

public class EwSpottestCarListObj {
    private String spottestdetail_id;
    /**
     * car_id is a String here, while EwRetakeCarListObj in this package stores car_id as an int,
     * so convert before comparing values across the two.
     */
    private String car_id;// 车辆id
    private String chassis;// 车架号
    private String fld_trim;// 车型名称
    private String color;// 颜色
    private String click_time;// 点击时间
    /**
     * An unset status reads 0, the same as a received value of 0.
     */
    private int status;// 车状态
    private String model;



    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSpottestdetail_id() {
        return spottestdetail_id;
    }

    public void setSpottestdetail_id(String spottestdetail_id) {
        this.spottestdetail_id = spottestdetail_id;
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

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getClick_time() {
        return click_time;
    }

    public void setClick_time(String click_time) {
        this.click_time = click_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
