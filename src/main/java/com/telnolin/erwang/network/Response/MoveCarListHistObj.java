/*
 * Describes one cross-location application for a car: move and car IDs, the move-out and move-in
 * location IDs and names, move type, chassis, brand, price, apply time, colour and phase flag. It
 * is Serializable, and Java serialization needs every non-null field object to be serializable
 * too, so writing an instance also depends on TimeObj supporting it.
 */
package com.telnolin.erwang.network.Response;

import java.io.Serializable;

/**
 * 车辆异地申请result
 */
public class MoveCarListHistObj implements Serializable {
    private String car_id;// 车辆id
    /**
     * Field names mix snake_case, as in car_id and apply_time, with camelCase, as in moveId, so a
     * mapper matching by field name expects both styles in the same JSON object.
     */
    private String moveId;
    private String moveOutEw;//搬出网点id，（如果是v8的话，risk_control表中的id）
    private String moveOutEwName;//搬出网点名称
    private String moveInEw;//搬入网点id，（如果是v8的话，risk_control表中的id）
    private String moveInEwName;//搬入网点名称
    private int moveType;//异地类型，1：VAR sole或者VAR non—sole之间的异地，2：VAR sole或者VAR non—sole与WK之间的异地
    private String chassis;// 车架号
    private String brand;// 品牌名
    /**
     * carPrice is a double, so prices carry binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double carPrice;// 车辆价格
    private TimeObj apply_time;// 申请时间
    private String color;// 颜色
    /**
     * gstype reads 0 when unset, the same as a real phase-one value.
     */
    private int gstype;//是否是二期1：二期，0：一期

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public String getMoveId() {
        return moveId;
    }

    public void setMoveId(String moveId) {
        this.moveId = moveId;
    }

    public String getMoveOutEw() {
        return moveOutEw;
    }

    public void setMoveOutEw(String moveOutEw) {
        this.moveOutEw = moveOutEw;
    }

    public String getMoveOutEwName() {
        return moveOutEwName;
    }

    public void setMoveOutEwName(String moveOutEwName) {
        this.moveOutEwName = moveOutEwName;
    }

    public String getMoveInEw() {
        return moveInEw;
    }

    public void setMoveInEw(String moveInEw) {
        this.moveInEw = moveInEw;
    }

    public String getMoveInEwName() {
        return moveInEwName;
    }

    public void setMoveInEwName(String moveInEwName) {
        this.moveInEwName = moveInEwName;
    }

    public int getMoveType() {
        return moveType;
    }

    public void setMoveType(int moveType) {
        this.moveType = moveType;
    }

    public String getChassis() {
        return chassis;
    }

    public void setChassis(String chassis) {
        this.chassis = chassis;
    }

    public double getCarPrice() {
        return carPrice;
    }

    public void setCarPrice(double carPrice) {
        this.carPrice = carPrice;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getGstype() {
        return gstype;
    }

    public void setGstype(int gstype) {
        this.gstype = gstype;
    }

    public TimeObj getApply_time() {
        return apply_time;
    }

    public void setApply_time(TimeObj apply_time) {
        this.apply_time = apply_time;
    }
}
