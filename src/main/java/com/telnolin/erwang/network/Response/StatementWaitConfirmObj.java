/*
 * Describes one statement awaiting bank confirmation by its id, the bank, the distributor and
 * ewName. Being Serializable, it can travel in a Bundle.
 */
package com.telnolin.erwang.network.Response;

import java.io.Serializable;

/**
 * A statement waiting for bank confirmation.
 */
public class StatementWaitConfirmObj implements Serializable {
    private String id;
    private String bankName;
    private String distributorName;
    private String ewName;

    public String getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public String getEwName() {
        return ewName;
    }
}
