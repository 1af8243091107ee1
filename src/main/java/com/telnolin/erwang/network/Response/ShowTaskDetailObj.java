/*
 * Holds one car of a task detail: its id, chassis number and trim text. Each is a String passed
 * through unchanged by plain getters and setters, and any field left unset stays null.
 */
package com.telnolin.erwang.network.Response;

public class ShowTaskDetailObj {
    private String car_id;
    private String chassis_number;
    private String trim_info;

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
