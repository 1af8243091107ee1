package com.telnolin.erwang.network.Response;

import java.io.Serializable;

/**
 * One extra or contract photo of a bank relation: code is the photo's upload code, photo its address.
 */
public class AdditionalPhotoListObj implements Serializable {
    private String code;
    private String photo;

    public String getCode() {
        return code;
    }

    public String getPhoto() {
        return photo;
    }
}
