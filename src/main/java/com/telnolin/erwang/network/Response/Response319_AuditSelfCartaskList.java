/*
 * Extends NumResponse with a single AuditSelfCartaskListObj list; the getter returns the same list
 * reference that the setter stored.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response319_AuditSelfCartaskList extends NumResponse {
    private List<AuditSelfCartaskListObj> list;

    public List<AuditSelfCartaskListObj> getList() {
        return list;
    }

    public void setList(List<AuditSelfCartaskListObj> list) {
        this.list = list;
    }
}
