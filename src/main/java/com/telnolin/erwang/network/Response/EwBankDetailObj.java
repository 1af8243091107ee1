package com.telnolin.erwang.network.Response;

import java.io.Serializable;

/**
 * A contract photo: id is the uploaded file id, photo its address.
 */
public class EwBankDetailObj implements Serializable {
    private String id;
    private String photo;

    public String getId() {
        return id;
    }

    public String getPhoto() {
        return photo;
    }
}
