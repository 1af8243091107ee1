/*
 * Holds one list of ExchangeApplyListObj2 on top of NumResponse. The list is null until assigned.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response238_ExchangeApplyList extends NumResponse {
    private List<ExchangeApplyListObj2> list;

    public List<ExchangeApplyListObj2> getList() {
        return list;
    }

    public void setList(List<ExchangeApplyListObj2> list) {
        this.list = list;
    }
}
