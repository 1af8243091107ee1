/*
 * Wraps a list of BlocInfoObj items on top of CYTResponse; the list is null until setList runs.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response115_BlocInfo extends CYTResponse {

    private List<BlocInfoObj> list;

    public List<BlocInfoObj> getList() {
        return list;
    }

    public void setList(List<BlocInfoObj> list) {
        this.list = list;
    }

}
