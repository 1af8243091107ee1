/*
 * Holds one partner bank account: account id, serial, bank name, transfer limit and deposit
 * amount, with plain accessors and a toString for display or logging.
 */
package com.telnolin.erwang.network.Response;

import java.io.Serializable;

public class EwCooperateBankObj implements Serializable {
    /**
     * ew_bank_id : 6
     * fld_serial : 6
     * bank_name : 新华银行
     * transfer_limit : 5000
     * deposit_amount : 80000.0
     */

    private String ew_bank_id;
    private String fld_serial;
    private String bank_name;
    private int transfer_limit;
    private double deposit_amount;

    public String getEw_bank_id() {
        return ew_bank_id;
    }

    public void setEw_bank_id(String ew_bank_id) {
        this.ew_bank_id = ew_bank_id;
    }

    public String getFld_serial() {
        return fld_serial;
    }

    public void setFld_serial(String fld_serial) {
        this.fld_serial = fld_serial;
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

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers are not. With the sample values
        // this gives EwCooperateBankObj{ew_bank_id='6', fld_serial='6', bank_name='新华银行',
        // transfer_limit=5000, deposit_amount=80000.0}, and a null string shows as 'null'.
        return "EwCooperateBankObj{" +
                "ew_bank_id='" + ew_bank_id + '\'' +
                ", fld_serial='" + fld_serial + '\'' +
                ", bank_name='" + bank_name + '\'' +
                ", transfer_limit=" + transfer_limit +
                ", deposit_amount=" + deposit_amount +
                '}';
    }
}
