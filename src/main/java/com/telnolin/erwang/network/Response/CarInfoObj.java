package com.telnolin.erwang.network.Response;

/**
 * An entry of an info list (brand, model, ...): id and display name.
 */
public class CarInfoObj {
    private String info_id;
    private String info_name;

    public String getInfo_id() {
        return info_id;
    }

    public String getInfo_name() {
        return info_name;
    }
}
