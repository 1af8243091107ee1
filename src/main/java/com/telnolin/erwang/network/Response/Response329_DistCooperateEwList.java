/*
 * Wraps a list of DistCooperateEwListObj items on NumResponse; setList keeps the caller's list as
 * it is, so later changes to that list show through getList.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response329_DistCooperateEwList extends NumResponse {

    private List<DistCooperateEwListObj> list;

    public List<DistCooperateEwListObj> getList() {
        return list;
    }

    public void setList(List<DistCooperateEwListObj> list) {
        this.list = list;
    }
}
