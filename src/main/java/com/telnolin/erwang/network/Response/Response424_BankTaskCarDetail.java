/*
 * Reply carrying one page of the cars in a show task: list holds the items and page the paging
 * state.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

/**
 * Paged cars of a show task.
 */
public class Response424_BankTaskCarDetail extends CYTResponse {
    private List<BankTaskCarDetailObj> list;
    private PageObj page;

    public List<BankTaskCarDetailObj> getList() {
        return list;
    }

    public PageObj getPage() {
        return page;
    }
}
