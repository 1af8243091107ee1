/*
 * Holds one bank account row: bank and account ids, transfer limit, deposit amount, car count,
 * bank name and a serial, with accessors and no logic.
 */
package com.telnolin.erwang.network.Response;

public class EwBankListObj {


    /**
     * bank_id : 4
     * transfer_limit : 2000
     * deposit_amount : 0.0
     * car_sum : 35
     * bank_name : 宁波银行
     * serial : 0
     */

    private String bank_id;
    /**
     * ew_bank_id is not in the sample, so it reads null when the source gives only bank_id.
     */
    private String ew_bank_id;
    private int transfer_limit;
    private double deposit_amount;
    private int car_sum;
    private String bank_name;
    /**
     * This field's accessors are getFld_serial and setFld_serial, so code that works by property
     * name sees fld_serial while the field and the sample key are serial.
     */
    private String serial;

    public String getEw_bank_id() {
        return ew_bank_id;
    }

    public void setEw_bank_id(String ew_bank_id) {
        this.ew_bank_id = ew_bank_id;
    }

    public String getFld_serial() {
        return serial;
    }

    public void setFld_serial(String serial) {
        this.serial = serial;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public int getTransfer_limit() {
        return transfer_limit;
    }

    public void setTransfer_limit(int transfer_limit) {
        this.transfer_limit = transfer_limit;
    }

    public double getDeposit_amount() {
        return deposit_amount;
    }

    public void setDeposit_amount(double deposit_amount) {
        this.deposit_amount = deposit_amount;
    }

    public int getCar_sum() {
        return car_sum;
    }

    public void setCar_sum(int car_sum) {
        this.car_sum = car_sum;
    }

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }
}
