/*
 * Wraps a list of MoveTaskListObj3 items on NumResponse and holds that list by reference, without
 * copying it.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response331_MoveTaskList extends NumResponse {
    private List<MoveTaskListObj3> list;

    public List<MoveTaskListObj3> getList() {
        return list;
    }

    public void setList(List<MoveTaskListObj3> list) {
        this.list = list;
    }
}
