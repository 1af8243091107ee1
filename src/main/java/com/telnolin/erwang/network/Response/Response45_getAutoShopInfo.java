/*
 * Wraps one AutoShopInfoObj reply payload in data; the getter and setter pass the same reference
 * through unchanged.
 */
package com.telnolin.erwang.network.Response;

public class Response45_getAutoShopInfo extends NumResponse {

    private AutoShopInfoObj data;

    public AutoShopInfoObj getData() {
        return data;
    }

    public void setData(AutoShopInfoObj data) {
        this.data = data;
    }
}
