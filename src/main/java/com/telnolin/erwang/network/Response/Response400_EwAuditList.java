/*
 * Pairs a PageObj with a list of EwAuditObj items on CYTResponse; each is set on its own, and
 * either one may stay null.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response400_EwAuditList extends CYTResponse {

    private PageObj page;
    private List<EwAuditObj> list;

    public List<EwAuditObj> getList() {
        return list;
    }

    public void setList(List<EwAuditObj> list) {
        this.list = list;
    }

    public PageObj getPage() {
        return page;
    }

    public void setPage(PageObj page) {
        this.page = page;
    }

}
