/*
 * Adds one page of deposits waiting for audit and its paging block; it shares the BondAuditObj
 * element type with the audit history reply.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

/**
 * Paged deposits waiting for audit.
 */
public class Response411_BondAudit extends CYTResponse {
    private List<BondAuditObj> list;
    private PageObj page;

    public List<BondAuditObj> getList() {
        return list;
    }

    public PageObj getPage() {
        return page;
    }
}
