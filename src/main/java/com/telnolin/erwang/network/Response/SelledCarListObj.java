/*
 * Describes one sold-car row: id, chassis number, trim, bank, buy-back flag and buy-back date, all
 * kept as Strings behind plain getters and setters.
 */
package com.telnolin.erwang.network.Response;

public class SelledCarListObj {

    private String car_id;
    private String chassis_number;
    private String trim_type;
    private String bank_name;
    /**
     * Held as text, so compare it as a string; nothing here converts it to a number or boolean.
     */
    private String buyback_flag;
    /**
     * A raw string with no parsing or format check; a null or empty value passes through
     * untouched.
     */
    private String buyback_date;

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

    public String getTrim_type() {
        return trim_type;
    }

    public void setTrim_type(String trim_type) {
        this.trim_type = trim_type;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBuyback_flag() {
        return buyback_flag;
    }

    public void setBuyback_flag(String buyback_flag) {
        this.buyback_flag = buyback_flag;
    }

    public String getBuyback_date() {
        return buyback_date;
    }

    public void setBuyback_date(String buyback_date) {
        this.buyback_date = buyback_date;
    }
}
