/*
 * Holds one relation waiting for bank audit, as read-only fields from a server reply: the dealer,
 * shop and brand names, the bond amount and the express number.
 */
package com.telnolin.erwang.network.Response;

import java.io.Serializable;

/**
 * A relation waiting for bank audit.
 */
public class EwAuditObj implements Serializable {
    private String id;
    private String distributorName;
    private String ewName;
    private String brandName;
    private String bondAmount;
    private String expressNum;
    /**
     * moveNum is an int, so an absent value reads as 0 rather than as null like the string fields.
     */
    private int moveNum;

    public String getId() {
        return id;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public String getEwName() {
        return ewName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBondAmount() {
        return bondAmount;
    }

    public String getExpressNum() {
        return expressNum;
    }

    public int getMoveNum() {
        return moveNum;
    }
}
