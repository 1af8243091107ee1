/*
 * Holds one deposit change from a server reply for confirmation: the apply and operation types,
 * the amounts, and the bank, brand, dealer and shop names. The scalar fields are private with
 * getters only, and the two TimeObj dates have no getters.
 */
package com.telnolin.erwang.network.Response;

import java.io.Serializable;

/**
 * A deposit change waiting for confirmation. The two dates are read as public fields.
 */
public class BondConfirmObj implements Serializable {
    private String id;
    private int applyType;
    private int operationType;
    /**
     * money is a double while the other amounts are strings, so an absent money reads as 0.0 but
     * an absent string amount reads as null.
     */
    private double money;
    private String each_money;
    private String currentMoney;
    private String auditPassAfterMoney;
    private String moneyGetType;
    private String bankName;
    private String brandName;
    private String distributorName;
    private String ewName;
    public TimeObj bankAuditDate;
    public TimeObj ewApplyDate;

    public String getId() {
        return id;
    }

    public int getApplyType() {
        return applyType;
    }

    public int getOperationType() {
        return operationType;
    }

    public double getMoney() {
        return money;
    }

    public String getEach_money() {
        return each_money;
    }

    public String getCurrentMoney() {
        return currentMoney;
    }

    public String getAuditPassAfterMoney() {
        return auditPassAfterMoney;
    }

    public String getMoneyGetType() {
        return moneyGetType;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public String getEwName() {
        return ewName;
    }
}
