/*
 * Vehicle record shared across bank, distributor and location views: ids and names for each side,
 * chassis, type, engine and color, a key count, a price, move-in, sale and purchase times as
 * ApplyTimeObj objects, and several status codes. Most fields are public and also have getters and
 * setters, so callers may use either. The class is Serializable, and its Gson annotation shows it
 * is filled from JSON.
 */
package com.telnolin.erwang.network.Response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Description: 车信息返回对象(含有更多车相关信息)
 */
public class CarInfo2Obj implements Serializable {
    /**
     * Public fields can be written directly, bypassing the setters, and the setters only assign
     * the value, so both paths give the same result.
     */
    public String car_id;
    public String bank_id;
    public String bank_name;
    public String distributor_id;
    public String distributor_name;
    public String location_id;
    public String location_name;
    public String location_address;
    /**
     * chassis is a separate field from the private chassis_number below, and each has its own
     * accessors, so filling one leaves the other null.
     */
    public String chassis;
    public String cartype;
    public String engine;
    public String color;
    /**
     * Integer count that defaults to 0 when the field is absent.
     */
    public int carkeys;
    /**
     * Price as a double, unlike DistCarListObj, which holds carprice as a float.
     */
    public double carprice;
    /**
     * The move-in and sale times are ApplyTimeObj objects, not strings, so toString prints them
     * through ApplyTimeObj's own toString.
     */
    public ApplyTimeObj movein_time;
    public ApplyTimeObj sell_time;
    /**
     * With Gson, this annotation maps the JSON key "buy_time" onto the camel-case field. The other
     * fields are matched by their exact names, so renaming one of them changes which JSON key it
     * reads.
     */
    @SerializedName("buy_time")
    public ApplyTimeObj buyTime;
    /**
     * status, gstype and addition_status are integer codes with no constants defined in this
     * class, and each defaults to 0 when absent.
     */
    public int status;
    public int gstype;
    /**
     * Unlike the other status fields this one is a String, so toString prints it as text.
     */
    public String repay_status;
    public int addition_status;

    /**
     * These three are private and can be reached only through their accessors, unlike the public
     * fields above.
     */
    private String chassis_number;
    private String trim_info;
    private int sell_status;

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

    public int getSell_status() {
        return sell_status;
    }

    public void setSell_status(int sell_status) {
        this.sell_status = sell_status;
    }

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getDistributor_id() {
        return distributor_id;
    }

    public void setDistributor_id(String distributor_id) {
        this.distributor_id = distributor_id;
    }

    public String getDistributor_name() {
        return distributor_name;
    }

    public void setDistributor_name(String distributor_name) {
        this.distributor_name = distributor_name;
    }

    public String getLocation_id() {
        return location_id;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    public String getLocation_name() {
        return location_name;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }

    public String getLocation_address() {
        return location_address;
    }

    public void setLocation_address(String location_address) {
        this.location_address = location_address;
    }

    public String getChassis() {
        return chassis;
    }

    public void setChassis(String chassis) {
        this.chassis = chassis;
    }

    public String getCartype() {
        return cartype;
    }

    public void setCartype(String cartype) {
        this.cartype = cartype;
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getCarkeys() {
        return carkeys;
    }

    public void setCarkeys(int carkeys) {
        this.carkeys = carkeys;
    }

    public double getCarprice() {
        return carprice;
    }

    public void setCarprice(double carprice) {
        this.carprice = carprice;
    }

    public ApplyTimeObj getMovein_time() {
        return movein_time;
    }

    public void setMovein_time(ApplyTimeObj movein_time) {
        this.movein_time = movein_time;
    }

    public ApplyTimeObj getSell_time() {
        return sell_time;
    }

    public void setSell_time(ApplyTimeObj sell_time) {
        this.sell_time = sell_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getGstype() {
        return gstype;
    }

    public void setGstype(int gstype) {
        this.gstype = gstype;
    }

    public String getRepay_status() {
        return repay_status;
    }

    public void setRepay_status(String repay_status) {
        this.repay_status = repay_status;
    }

    public int getAddition_status() {
        return addition_status;
    }

    public void setAddition_status(int addition_status) {
        this.addition_status = addition_status;
    }

    /**
     * buyTime has a getter but no setter, so outside Gson it can only be assigned through the
     * public field.
     */
    public ApplyTimeObj getBuyTime() {
      return buyTime;
    }

    @Override
    public String toString() {
        // Prints fields from car_id through repay_status. chassis_number, trim_info, sell_status,
        // buyTime and addition_status are not included. String values are wrapped in single
        // quotes, except repay_status, which is printed bare.
        return "CarInfo2Obj{" +
                "car_id='" + car_id + '\'' +
                ", bank_id='" + bank_id + '\'' +
                ", bank_name='" + bank_name + '\'' +
                ", distributor_id='" + distributor_id + '\'' +
                ", distributor_name='" + distributor_name + '\'' +
                ", location_id='" + location_id + '\'' +
                ", location_name='" + location_name + '\'' +
                ", location_address='" + location_address + '\'' +
                ", chassis='" + chassis + '\'' +
                ", cartype='" + cartype + '\'' +
                ", engine='" + engine + '\'' +
                ", color='" + color + '\'' +
                ", carkeys=" + carkeys +
                ", carprice=" + carprice +
                ", movein_time='" + movein_time + '\'' +
                ", sell_time='" + sell_time + '\'' +
                ", status=" + status +
                ", gstype=" + gstype +
                ", repay_status=" + repay_status +
                '}';
    }
}
