/*
 * Extends NumResponse with one SelledCarListObj list; getList returns the stored reference, which
 * is null until set.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response313_SelledCarList extends NumResponse {
    private List<SelledCarListObj> list;

    public List<SelledCarListObj> getList() {
        return list;
    }

    public void setList(List<SelledCarListObj> list) {
        this.list = list;
    }
}
