/*
 * Carries one dealer credit line from a server reply: bank, brand, contract and dealer details
 * plus the move limits, each read through a getter named after its field. Nothing in the class
 * sets a field, so every value is filled from outside it, and an absent value stays null, or 0 for
 * status.
 */
package com.telnolin.erwang.network.Response;

import java.io.Serializable;

/**
 * A dealer's credit line with one bank and brand (contract, move limits).
 */
public class BankDistCreditListObj implements Serializable {
    private String bank_id;
    private String bank_name;
    private String brand_id;
    private String brand_name;
    private String contract_id;
    private String contract_type;
    /**
     * Contract start and end dates are plain strings with no parsing or date check here, unlike
     * relate_time, which is a TimeObj.
     */
    private String contract_startdate;
    private String contract_enddate;
    private String control_type;
    private String distributor_name;
    private String ew_num;
    private TimeObj relate_time;
    private int status;
    /**
     * The three transfer limits are strings, so a caller that needs numbers must parse them and
     * also handle null.
     */
    private String transfer_amount_limit;
    private String transfer_limit;
    private String transfer_real_time_limit;

    public String getBank_id() {
        return bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getContract_id() {
        return contract_id;
    }

    public String getContract_type() {
        return contract_type;
    }

    public String getContract_startdate() {
        return contract_startdate;
    }

    public String getContract_enddate() {
        return contract_enddate;
    }

    public String getControl_type() {
        return control_type;
    }

    public String getDistributor_name() {
        return distributor_name;
    }

    public String getEw_num() {
        return ew_num;
    }

    public TimeObj getRelate_time() {
        return relate_time;
    }

    public int getStatus() {
        return status;
    }

    public String getTransfer_amount_limit() {
        return transfer_amount_limit;
    }

    public String getTransfer_limit() {
        return transfer_limit;
    }

    public String getTransfer_real_time_limit() {
        return transfer_real_time_limit;
    }
}
