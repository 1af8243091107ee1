/*
 * Plain data holder for one row of per-bank figures: bank name and id, a deposit amount and an
 * integer count.
 */
package com.telnolin.erwang.network.Response;

public class BankDistDepositListObj {
    private String bank_name;
    /**
     * The deposit amount is a double, so it is subject to binary rounding, for example 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double deposit_amount;
    /**
     * Primitive int, which defaults to 0 when never set.
     */
    private int ew_num;
    private String bank_id;

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public double getDeposit_amount() {
        return deposit_amount;
    }

    public void setDeposit_amount(double deposit_amount) {
        this.deposit_amount = deposit_amount;
    }

    public int getEw_num() {
        return ew_num;
    }

    public void setEw_num(int ew_num) {
        this.ew_num = ew_num;
    }

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }
}
