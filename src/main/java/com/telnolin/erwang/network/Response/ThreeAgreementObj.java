/*
 * Describes one three-party agreement shown to the bank: id, distributor, brand, validity dates,
 * the bank's express number, a signed flag and a status code. Being Serializable, it can be passed
 * in a Bundle.
 */
package com.telnolin.erwang.network.Response;

import java.io.Serializable;

/**
 * A three-party agreement for the bank.
 */
public class ThreeAgreementObj implements Serializable {
    private String id;
    private String distributorName;
    private String brandName;
    private String startDate;
    private String endDate;
    private String bankExpressNum;
    /**
     * isSigned is an int rather than a boolean, so callers compare it with a number.
     */
    private int isSigned;
    private int status;

    public String getId() {
        return id;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getBankExpressNum() {
        return bankExpressNum;
    }

    public int getIsSigned() {
        return isSigned;
    }

    public int getStatus() {
        return status;
    }
}
