package com.telnolin.erwang.network.Response;

/**
 * A CYTResponse that also carries the total count of a list.
 */
public class NumResponse extends CYTResponse {
    private int totalnum;

    public int getTotalnum() {
        return totalnum;
    }
}
