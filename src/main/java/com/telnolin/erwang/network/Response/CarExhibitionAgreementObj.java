package com.telnolin.erwang.network.Response;

/**
 * An agreement photo of a car exhibition: id is the uploaded file id, path its address.
 */
public class CarExhibitionAgreementObj {
    private String id;
    private String path;

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
