/*
 * Returns passed and not-passed counts for shop credit applications. The fields have getters only,
 * and a missing key leaves its count at 0.
 */
package com.telnolin.erwang.network.Response;

/**
 * 【002033】门店信用额度申请 判断是否已读
 */

public class Response_QuotaReadNum extends CYTResponse {

    /**
     * passNum : 3
     * notPassNum : 2
     */

    private int passNum;
    private int notPassNum;

    public int getPassNum() {
        return passNum;
    }

    public int getNotPassNum() {
        return notPassNum;
    }
}
