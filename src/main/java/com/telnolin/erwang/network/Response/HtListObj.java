package com.telnolin.erwang.network.Response;

/**
 * A contract photo of a relation.
 */
public class HtListObj {
    private String photoPath;

    public String getPhotoPath() {
        return photoPath;
    }
}
