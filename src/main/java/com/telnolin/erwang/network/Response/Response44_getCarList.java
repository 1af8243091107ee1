/*
 * Pairs a PageObj with a list of CarInfo2Obj items on NumResponse, the same item type that
 * Response324_DistCarList uses; the page and the list are set independently.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response44_getCarList extends NumResponse {

    private PageObj page;
    private List<CarInfo2Obj> list;

    public List<CarInfo2Obj> getList() {
        return list;
    }

    public void setList(List<CarInfo2Obj> list) {
        this.list = list;
    }

    public PageObj getPage() {
        return page;
    }

    public void setPage(PageObj page) {
        this.page = page;
    }
}
