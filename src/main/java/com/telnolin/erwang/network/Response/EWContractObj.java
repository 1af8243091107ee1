/*
 * Holds one three-party contract from a server reply: the shop, the bank and the brand by id and
 * name, the contract dates, and the move count and money. Each field is private with a getter
 * only, so values are filled from outside the class and an absent one reads as null.
 */
package com.telnolin.erwang.network.Response;

import java.io.Serializable;

/**
 * A three-party contract between shop, bank and brand.
 */
public class EWContractObj implements Serializable {
    private String id;
    private String ewId;
    private String ewName;
    private String bankId;
    private String bankName;
    private String fldSerialid;
    private String fldSerialName;
    /**
     * Dates, move count and move money are all strings, so a caller must parse them before
     * comparing or adding them and must allow for null.
     */
    private String startdate;
    private String enddate;
    private String moveNum;
    private String moveMoney;

    public String getId() {
        return id;
    }

    public String getEwId() {
        return ewId;
    }

    public String getEwName() {
        return ewName;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getFldSerialid() {
        return fldSerialid;
    }

    public String getFldSerialName() {
        return fldSerialName;
    }

    public String getStartdate() {
        return startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public String getMoveNum() {
        return moveNum;
    }

    public String getMoveMoney() {
        return moveMoney;
    }
}
