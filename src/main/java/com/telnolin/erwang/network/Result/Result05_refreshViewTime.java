package com.telnolin.erwang.network.Result;

/**
 * Reply of refreshViewTime; data is the new view time.
 */
public class Result05_refreshViewTime extends BaseResponse {
    private String data;

    public String getData() {
        return data;
    }
}
