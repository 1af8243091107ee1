/*
 * Extends NumResponse with a single UnusualTaskListObj list; the getter returns the same list
 * reference that the setter stored.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response323_UnusualTaskList extends NumResponse {
    private List<UnusualTaskListObj> list;

    public List<UnusualTaskListObj> getList() {
        return list;
    }

    public void setList(List<UnusualTaskListObj> list) {
        this.list = list;
    }
}
