package com.telnolin.erwang.network.Result;

/**
 * A reply whose data is left as parsed JSON (maps and lists); result is set by the older endpoints.
 */
public class JsonResponse extends BaseResponse {
    private Object data;
    private int result;

    public Object getData() {
        return data;
    }

    public int getResult() {
        return result;
    }
}
