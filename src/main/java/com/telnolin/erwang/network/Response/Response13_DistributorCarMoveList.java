/*
 * Wraps a list of DistributorCarMoveListObj items on top of NumResponse; the list is null until
 * setList is called.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response13_DistributorCarMoveList extends NumResponse {
    private List<DistributorCarMoveListObj> list;

    public List<DistributorCarMoveListObj> getList() {
        return list;
    }

    public void setList(List<DistributorCarMoveListObj> list) {
        this.list = list;
    }
}
