/*
 * Carries two integer counts, a limit and a remainder, on top of CYTResponse.
 */
package com.telnolin.erwang.network.Response;

public class Response328_BankDistMoveLimitInfo extends CYTResponse {
    private int transfer_limit;
    /**
     * Nothing here keeps this value at or below transfer_limit, and both fields default to 0 when
     * unset.
     */
    private int transfer_left;

    public int getTransfer_limit() {
        return transfer_limit;
    }

    public void setTransfer_limit(int transfer_limit) {
        this.transfer_limit = transfer_limit;
    }

    public int getTransfer_left() {
        return transfer_left;
    }

    public void setTransfer_left(int transfer_left) {
        this.transfer_left = transfer_left;
    }
}
