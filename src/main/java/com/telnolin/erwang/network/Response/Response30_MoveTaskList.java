/*
 * Extends NumResponse with two lists of different element types, MoveTaskListObj1 and
 * MoveTaskListObj2. Each list has its own getter and setter, and either one can be null while the
 * other is filled.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response30_MoveTaskList extends NumResponse {
    private List<MoveTaskListObj1> list1;
    private List<MoveTaskListObj2> list2;

    public List<MoveTaskListObj1> getList1() {
        return list1;
    }

    public void setList1(List<MoveTaskListObj1> list1) {
        this.list1 = list1;
    }

    public List<MoveTaskListObj2> getList2() {
        return list2;
    }

    public void setList2(List<MoveTaskListObj2> list2) {
        this.list2 = list2;
    }
}
