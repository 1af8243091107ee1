/*
 * Wraps a list of CooperateEwListObj items on top of NumResponse; the list is null until setList
 * runs.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response20_CooperateEwList extends NumResponse {
    private List<CooperateEwListObj> list;

    public List<CooperateEwListObj> getList() {
        return list;
    }

    public void setList(List<CooperateEwListObj> list) {
        this.list = list;
    }
}
