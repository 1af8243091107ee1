/*
 * Adds one page of statements waiting for confirmation and its paging block to the base reply;
 * either stays null if never filled.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

/**
 * Paged statements waiting for confirmation.
 */
public class Response414_StatementWaitConfirm extends CYTResponse {
    private List<StatementWaitConfirmObj> list;
    private PageObj page;

    public List<StatementWaitConfirmObj> getList() {
        return list;
    }

    public PageObj getPage() {
        return page;
    }
}
