package com.telnolin.erwang.network.Response;

/**
 * One photo item of a dealer spot check, ordered by code.
 */
public class DistSpotCarDetailObj {
    private int code;

    public int getCode() {
        return code;
    }
}
