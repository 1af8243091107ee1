/*
 * Pairs NumResponse with a list of EkListObj entries; getList returns the stored list itself,
 * which is null until set.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response303_EkList extends NumResponse {
    private List<EkListObj> list;

    public List<EkListObj> getList() {
        return list;
    }

    public void setList(List<EkListObj> list) {
        this.list = list;
    }
}
