/*
 * Adds one page of car moves waiting for audit and its paging block to the base reply; either
 * stays null if never filled.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

/**
 * Paged car moves waiting for audit.
 */
public class Response420_MoveWaitAudit extends CYTResponse {
    private List<MoveWaitAuditObj> list;
    private PageObj page;

    public List<MoveWaitAuditObj> getList() {
        return list;
    }

    public PageObj getPage() {
        return page;
    }
}
