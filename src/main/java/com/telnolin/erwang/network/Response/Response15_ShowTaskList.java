/*
 * Wraps a list of ShowTaskListObj items on top of NumResponse; the list is null until setList is
 * called.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response15_ShowTaskList extends NumResponse {
    private List<ShowTaskListObj> list;

    public List<ShowTaskListObj> getList() {
        return list;
    }

    public void setList(List<ShowTaskListObj> list) {
        this.list = list;
    }
}
