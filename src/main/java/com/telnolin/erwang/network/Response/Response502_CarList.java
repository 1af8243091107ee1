/*
 * Returns one page of CarInfo3Obj cars together with a PageObj. The two fields are set
 * independently, so either may be null while the other is filled.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response502_CarList extends CYTResponse {
    private List<CarInfo3Obj> list;
    private PageObj page;

    public List<CarInfo3Obj> getList() {
        return list;
    }

    public void setList(List<CarInfo3Obj> list) {
        this.list = list;
    }

    public PageObj getPage() {
        return page;
    }

    public void setPage(PageObj page) {
        this.page = page;
    }
}
