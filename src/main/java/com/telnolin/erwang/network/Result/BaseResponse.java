package com.telnolin.erwang.network.Result;

/**
 * Base of the self-car service replies: code 200 means success, message is the server's message.
 */
public class BaseResponse {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
