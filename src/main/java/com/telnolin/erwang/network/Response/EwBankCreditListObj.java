/*
 * Holds one shop contract with a bank from a server reply: the shop, bank and brand, the dates,
 * the move count and amount, and a status, each through a getter only.
 */
package com.telnolin.erwang.network.Response;

import java.io.Serializable;

/**
 * A shop's contract with a bank (move count and fee).
 */
public class EwBankCreditListObj implements Serializable {
    private String ew_bank_id;
    private String ew_id;
    private String ew_name;
    private String bank_name;
    private String brand_name;
    private String startdate;
    private String enddate;
    /**
     * Move count and amount stay strings and need parsing for arithmetic, while status is an int
     * that reads as 0 when absent.
     */
    private String move_num;
    private String move_amount;
    private int status;

    public String getEw_bank_id() {
        return ew_bank_id;
    }

    public String getEw_id() {
        return ew_id;
    }

    public String getEw_name() {
        return ew_name;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public String getMove_num() {
        return move_num;
    }

    public String getMove_amount() {
        return move_amount;
    }

    public int getStatus() {
        return status;
    }
}
