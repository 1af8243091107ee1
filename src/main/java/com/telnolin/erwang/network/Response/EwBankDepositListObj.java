/*
 * Holds one deposit row: account holder, bank, brand, deposit kind, amount, effective time and a
 * per-car amount, each with a getter and setter and no logic; the class is Serializable.
 */
package com.telnolin.erwang.network.Response;

import java.io.Serializable;

public class EwBankDepositListObj implements Serializable{


    /**
     * ew_name
     * bank_name : 宁波银行(高新园区支行)
     * brand_name : 上汽荣威
     * get_type : 勤徳保证金
     * deposit_amount : 12000.0
     * affect_time
     */

    private String ew_name;
    private String bank_name;
    private String brand_name;
    private String get_type;
    /**
     * Kept as a double, so the sample 12000.0 keeps its .0 when joined into text by string
     * concatenation.
     */
    private double deposit_amount;
    private String affect_time;
    /**
     * Not in the sample above; it defaults to 0.0, and nothing here relates it to deposit_amount.
     */
    private double each_money;

    public String getEw_name() {
        return ew_name;
    }

    public void setEw_name(String ew_name) {
        this.ew_name = ew_name;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getGet_type() {
        return get_type;
    }

    public void setGet_type(String get_type) {
        this.get_type = get_type;
    }

    public double getDeposit_amount() {
        return deposit_amount;
    }

    public void setDeposit_amount(double deposit_amount) {
        this.deposit_amount = deposit_amount;
    }

    public String getAffect_time() {
        return affect_time;
    }

    public void setAffect_time(String affect_time) {
        this.affect_time = affect_time;
    }

    public double getEach_money() {
        return each_money;
    }

    public void setEach_money(double each_money) {
        this.each_money = each_money;
    }
}
