/*
 * Plain data holder for one car in a list: id, bank, location, chassis and trim text, a move-in
 * time as a TimeObj, integer status and sell status, and a float price. It is Serializable, so a
 * row can be written with Java serialization.
 */
package com.telnolin.erwang.network.Response;

import java.io.Serializable;

public class DistCarListObj implements Serializable {
    /**
     * The car id is a String here, while CommSpotCarListObj and DistSpotCarListObj hold car_id as
     * an int.
     */
    private String car_id;
    private String bank_name;
    private String location_name;
    private String location_address;
    private String chassis_number;
    private String trim_info;
    /**
     * For Java serialization to succeed on this class, the TimeObj held here must itself be
     * serializable.
     */
    private TimeObj movein_time;
    /**
     * status and sell_status are integer codes with no constants defined here, and both default to
     * 0.
     */
    private int status;
    private int sell_status;
    /**
     * A float keeps only about 7 significant digits, so a price of 1234567.89 is stored as
     * 1234567.875 and prints as 1234567.9. CarInfo2Obj holds carprice as a double instead.
     */
    private float carprice;

    public String getLocation_address() {
        return location_address;
    }

    public void setLocation_address(String location_address) {
        this.location_address = location_address;
    }

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getLocation_name() {
        return location_name;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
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

    public TimeObj getMovein_time() {
        return movein_time;
    }

    public void setMovein_time(TimeObj movein_time) {
        this.movein_time = movein_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSell_status() {
        return sell_status;
    }

    public void setSell_status(int sell_status) {
        this.sell_status = sell_status;
    }

    /**
     * Returns the float as stored. Widening it to a double later does not bring back the digits
     * already lost.
     */
    public float getCarprice() {
        return carprice;
    }

    public void setCarprice(float carprice) {
        this.carprice = carprice;
    }
}
