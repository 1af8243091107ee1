/*
 * Extends NumResponse with a single CooperateBankListObj list; the getter returns the same list
 * reference that the setter stored.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response306_CooperateBankList extends NumResponse {
    private List<CooperateBankListObj> list;

    public List<CooperateBankListObj> getList() {
        return list;
    }

    public void setList(List<CooperateBankListObj> list) {
        this.list = list;
    }
}
