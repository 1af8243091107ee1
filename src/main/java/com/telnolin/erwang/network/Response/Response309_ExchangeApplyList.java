/*
 * Extends NumResponse with a single ExchangeApplyListObj list; the getter returns the same list
 * reference that the setter stored.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response309_ExchangeApplyList extends NumResponse {
    private List<ExchangeApplyListObj> list;

    public List<ExchangeApplyListObj> getList() {
        return list;
    }

    public void setList(List<ExchangeApplyListObj> list) {
        this.list = list;
    }
}
