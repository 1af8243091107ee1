/*
 * Holds one shop related to the dealer as a read-only id, name and address; absent values stay
 * null.
 */
package com.telnolin.erwang.network.Response;

/**
 * A shop related to the dealer.
 */
public class RelationEwObj {
    private String ew_id;
    private String ew_name;
    private String ewAddress;

    public String getEw_id() {
        return ew_id;
    }

    public String getEw_name() {
        return ew_name;
    }

    public String getEwAddress() {
        return ewAddress;
    }
}
