/*
 * Holds one car in a move-task detail list: its ID, chassis number and trim text, all Strings with
 * plain getters and setters; the chassis field here is named chassis_number, not chassis as in the
 * sibling classes.
 */
package com.telnolin.erwang.network.Response;

public class MoveTaskDetailObj {
    private String car_id;// 车辆id
    private String chassis_number;// 车架号
    private String trim_info;// 车型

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

    public String getTrim_info() {
        return trim_info;
    }

    public void setTrim_info(String trim_info) {
        this.trim_info = trim_info;
    }
}
