/*
 * Adds the unread message count to the base reply; it reads as 0 when absent.
 */
package com.telnolin.erwang.network.Response;

/**
 * Count of unread messages.
 */
public class Response126_msgNum extends CYTResponse {
    private int msgNum;

    public int getMsgNum() {
        return msgNum;
    }
}
