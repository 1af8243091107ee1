/*
 * Plain data holder for one parameter row: a brand name, a deposit amount as a double and an
 * integer transfer limit.
 */
package com.telnolin.erwang.network.Response;

public class DistBankParamListObj {
    private String brand_name;
    /**
     * A double, so amounts carry binary rounding, for example 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double deposit_amount;
    /**
     * Primitive int that defaults to 0 when never set.
     */
    private int transfer_limit;

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public double getDeposit_amount() {
        return deposit_amount;
    }

    public void setDeposit_amount(double deposit_amount) {
        this.deposit_amount = deposit_amount;
    }

    public int getTransfer_limit() {
        return transfer_limit;
    }

    public void setTransfer_limit(int transfer_limit) {
        this.transfer_limit = transfer_limit;
    }
}
