package com.telnolin.erwang.network.Response;

import java.io.Serializable;

/**
 * The shop's share info; sent back unchanged as the body of getShopShareImg.
 */
public class AutoShopInfoObj implements Serializable {
    private String fileId;
    private String tips;

    public String getFileId() {
        return fileId;
    }

    public String getTips() {
        return tips;
    }
}
