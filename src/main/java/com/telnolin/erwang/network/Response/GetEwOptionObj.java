package com.telnolin.erwang.network.Response;

import java.io.Serializable;

/**
 * A selectable shop: id and display text.
 */
public class GetEwOptionObj implements Serializable {
    private String id;
    private String text;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
