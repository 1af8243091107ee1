/*
 * Reply carrying one page of sold cars awaiting audit: list holds the items and page the paging
 * state.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

/**
 * Paged sold cars waiting for audit.
 */
public class Response428_SoldWaitAudit extends CYTResponse {
    private List<SoldWaitAuditObj> list;
    private PageObj page;

    public List<SoldWaitAuditObj> getList() {
        return list;
    }

    public PageObj getPage() {
        return page;
    }
}
