/*
 * Holds one brand of a cooperating bank as a read-only id and name.
 */
package com.telnolin.erwang.network.Response;

import java.io.Serializable;

/**
 * A brand of a cooperating bank.
 */
public class HZBankHZBrandObj implements Serializable {
    private String brandId;
    private String brandName;

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }
}
