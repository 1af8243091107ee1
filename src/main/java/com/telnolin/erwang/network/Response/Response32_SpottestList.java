/*
 * Wraps a list of SpottestListObj items on NumResponse; the list is null until setList is called.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response32_SpottestList extends NumResponse {

    private List<SpottestListObj> list;

    public List<SpottestListObj> getList() {
        return list;
    }

    public void setList(List<SpottestListObj> list) {
        this.list = list;
    }
}
