package com.telnolin.erwang.network.Response;

/**
 * A picture of a relation.
 */
public class PicListObj2 {
    private String picPath;

    public String getPicPath() {
        return picPath;
    }
}
