/*
 * Holds one cooperating bank from a reply as four read-only strings, two ids plus the name and the
 * address; any absent value stays null.
 */
package com.telnolin.erwang.network.Response;

/**
 * A bank the dealer cooperates with.
 */
public class CooperateBankListObj {
    private String distributor_bank_id;
    private String bank_id;
    private String bank_name;
    private String bank_address;

    public String getDistributor_bank_id() {
        return distributor_bank_id;
    }

    public String getBank_id() {
        return bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_address() {
        return bank_address;
    }
}
