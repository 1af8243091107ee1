/*
 * Wraps a list of ShowTaskDetailObj items on NumResponse, storing and returning the same list
 * reference.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response334_ShowTaskDetail extends NumResponse {
    private List<ShowTaskDetailObj> list;

    public List<ShowTaskDetailObj> getList() {
        return list;
    }

    public void setList(List<ShowTaskDetailObj> list) {
        this.list = list;
    }
}
