/*
 * Holds one row of a historical settlement list: the settlement ID, car count, settlement type and
 * send time, with plain getters and setters.
 */
package com.telnolin.erwang.network.Response;

/**
 * 历史落户车辆列表result
 */

public class HisEwSpotListObj {
    private String spot_id;// 落户表id
    private int car_num;// 车辆数量
    /**
     * The type code is a String, so test it with equals("1") or equals("2") rather than ==.
     */
    private String spottype;// 落户类型 2---> 掌上落户   1---> WMS落户
    private String send_time;//发车时间

    public String getSpot_id() {
        return spot_id;
    }

    public void setSpot_id(String spot_id) {
        this.spot_id = spot_id;
    }

    public int getCar_num() {
        return car_num;
    }

    public void setCar_num(int car_num) {
        this.car_num = car_num;
    }

    public String getSpottype() {
        return spottype;
    }

    public void setSpottype(String spottype) {
        this.spottype = spottype;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }
}
