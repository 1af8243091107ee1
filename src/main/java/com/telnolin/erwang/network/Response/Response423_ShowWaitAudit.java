/*
 * Reply carrying one page of show tasks awaiting audit: list holds the items and page the paging
 * state.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

/**
 * Paged show tasks waiting for audit.
 */
public class Response423_ShowWaitAudit extends CYTResponse {
    private List<ShowWaitAuditObj> list;
    private PageObj page;

    public List<ShowWaitAuditObj> getList() {
        return list;
    }

    public PageObj getPage() {
        return page;
    }
}
