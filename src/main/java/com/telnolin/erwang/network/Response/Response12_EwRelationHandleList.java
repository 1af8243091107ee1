/*
 * Wraps a list of EwRelationhandleListObj items and extends NumResponse, where
 * Response12_EwRelationHandleList2 extends CYTResponse.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response12_EwRelationHandleList extends NumResponse {
    private List<EwRelationhandleListObj> list;

    public List<EwRelationhandleListObj> getList() {
        return list;
    }

    public void setList(List<EwRelationhandleListObj> list) {
        this.list = list;
    }
}
