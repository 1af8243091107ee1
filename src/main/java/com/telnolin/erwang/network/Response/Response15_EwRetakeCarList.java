/*
 * Wraps a list of EwRetakeCarListObj items on top of NumResponse; the list is null until setList
 * runs.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response15_EwRetakeCarList extends NumResponse {
    private List<EwRetakeCarListObj> list;

    public List<EwRetakeCarListObj> getList() {
        return list;
    }

    public void setList(List<EwRetakeCarListObj> list) {
        this.list = list;
    }
}
