package com.telnolin.erwang.network.Response;

import java.io.Serializable;

/**
 * Base of the replies: result 0 means success, msg is the server's message. result is also read
 * directly as a field.
 */
public class CYTResponse implements Serializable {
    public int result;
    private String msg;

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
