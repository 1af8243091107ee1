/*
 * Reply listing the pictures of a three-party agreement, where each picPath entry is a PicList
 * wrapping one path string.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

/**
 * Pictures of a three-party agreement.
 */
public class Response436_threeAgreementDetail extends CYTResponse {
    private List<PicList> picPath;

    public List<PicList> getPicPath() {
        return picPath;
    }

    public static class PicList {
        private String path;

        public String getPath() {
            return path;
        }
    }
}
