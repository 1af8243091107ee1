/*
 * Wraps a list of BrandInfoObj items on top of CYTResponse; the list stays null until setList is
 * called.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response114_brandInfo extends CYTResponse {

    private List<BrandInfoObj> list;

    public List<BrandInfoObj> getList() {
        return list;
    }

    public void setList(List<BrandInfoObj> list) {
        this.list = list;
    }
}
