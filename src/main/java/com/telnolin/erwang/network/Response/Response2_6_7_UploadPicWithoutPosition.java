package com.telnolin.erwang.network.Response;

/**
 * Upload reply: value is the uploaded file id, path its address.
 */
public class Response2_6_7_UploadPicWithoutPosition extends CYTResponse {
    private String value;
    private String path;

    public String getValue() {
        return value;
    }

    public String getPath() {
        return path;
    }
}
