/*
 * Holds one cooperating bank as a read-only id and name.
 */
package com.telnolin.erwang.network.Response;

import java.io.Serializable;

/**
 * A cooperating bank.
 */
public class HZBankObj2 implements Serializable {
    private String bankId;
    private String bankName;

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }
}
