/*
 * Holds a regulator name and a bank name as two Strings with plain accessors; both read null until
 * set, and nothing is computed.
 */
package com.telnolin.erwang.network.Response;

public class DistributorDetailObj {

    /**
     * regulator_name
     * bank_name
     */

    private String regulator_name;
    private String bank_name;

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getRegulator_name() {
        return regulator_name;
    }

    public void setRegulator_name(String regulator_name) {
        this.regulator_name = regulator_name;
    }
}
