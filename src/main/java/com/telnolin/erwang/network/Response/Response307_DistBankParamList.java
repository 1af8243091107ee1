/*
 * Extends NumResponse with a single DistBankParamListObj list; the getter returns the same list
 * reference that the setter stored.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response307_DistBankParamList extends NumResponse {
    private List<DistBankParamListObj> list;

    public List<DistBankParamListObj> getList() {
        return list;
    }

    public void setList(List<DistBankParamListObj> list) {
        this.list = list;
    }
}
