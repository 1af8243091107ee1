/*
 * Holds the same list of EwRelationhandleListObj items as Response12_EwRelationHandleList, but
 * builds on CYTResponse instead of NumResponse.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response12_EwRelationHandleList2 extends CYTResponse {
    private List<EwRelationhandleListObj> list;

    public List<EwRelationhandleListObj> getList() {
        return list;
    }

    public void setList(List<EwRelationhandleListObj> list) {
        this.list = list;
    }
}
