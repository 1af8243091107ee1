/*
 * Wraps a list of UnnormalCarListObj items on NumResponse; getList returns null until setList has
 * run.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response35_UnnormalCarList extends NumResponse {

    private List<UnnormalCarListObj> list;

    public List<UnnormalCarListObj> getList() {
        return list;
    }

    public void setList(List<UnnormalCarListObj> list) {
        this.list = list;
    }
}
