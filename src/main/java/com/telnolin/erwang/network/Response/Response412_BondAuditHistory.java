/*
 * Adds one page of audited deposits and its paging block; it uses the same BondAuditObj element
 * type as the pending audit reply.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

/**
 * Paged deposits already audited.
 */
public class Response412_BondAuditHistory extends CYTResponse {
    private List<BondAuditObj> list;
    private PageObj page;

    public List<BondAuditObj> getList() {
        return list;
    }

    public PageObj getPage() {
        return page;
    }
}
