/*
 * Wraps a list of ShowTaskListObj items on NumResponse; getList returns null if setList was never
 * called.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response333_ShowTaskList extends NumResponse {
    private List<ShowTaskListObj> list;

    public List<ShowTaskListObj> getList() {
        return list;
    }

    public void setList(List<ShowTaskListObj> list) {
        this.list = list;
    }
}
