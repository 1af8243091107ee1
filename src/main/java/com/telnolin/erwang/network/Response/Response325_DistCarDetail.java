/*
 * Holds one detail record on top of CYTResponse: several strings, a key count and a price, each
 * read and written only through its own getter and setter, with no checks and no derived values.
 */
package com.telnolin.erwang.network.Response;

public class Response325_DistCarDetail extends CYTResponse {
    /**
     * Every String field here stays null until its setter runs, and each getter returns the stored
     * value unchanged.
     */
    private String bank_name;
    private String chassis_number;
    private String engine;
    /**
     * Defaults to 0 when never set, so an unset value and a real zero look the same to callers.
     */
    private int carkeys;
    /**
     * Held as a double, so a decimal price is stored as the nearest binary fraction; for example
     * 0.1 + 0.2 yields 0.30000000000000004, so round or format the value before showing totals.
     */
    private double carprice;
    private String trim_info;
    private String location_name;
    private String location_address;
    private String move_in_ew_name;

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getChassis_number() {
        return chassis_number;
    }

    public void setChassis_number(String chassis_number) {
        this.chassis_number = chassis_number;
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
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

    public String getTrim_info() {
        return trim_info;
    }

    public void setTrim_info(String trim_info) {
        this.trim_info = trim_info;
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

    public String getMove_in_ew_name() {
        return move_in_ew_name;
    }

    public void setMove_in_ew_name(String move_in_ew_name) {
        this.move_in_ew_name = move_in_ew_name;
    }
}
