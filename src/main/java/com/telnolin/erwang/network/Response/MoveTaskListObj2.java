/*
 * Holds one car of a move-task list: its ID, chassis, current location text and phase type, with
 * plain getters and setters.
 */
package com.telnolin.erwang.network.Response;

public class MoveTaskListObj2 {
    private String car_id;// 	车辆id
    private String chassis;// 	车架号
    private String location;// 	车辆当前网点位置
    /**
     * gstype reads 0 when never set, which matches the phase-one code, so an absent value looks
     * like phase one.
     */
    private int gstype;// gstype 车型类型  0: 一期 1: 二期     long    车型类型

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

    public int getGstype() {
        return gstype;
    }

    public void setGstype(int gstype) {
        this.gstype = gstype;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
