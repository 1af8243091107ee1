/*
 * Wraps a list of EwBankListObj items on top of NumResponse; the list is null until setList is
 * called.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response20_EwBankList extends NumResponse {
    private List<EwBankListObj> list;

    public List<EwBankListObj> getList() {
        return list;
    }

    public void setList(List<EwBankListObj> list) {
        this.list = list;
    }
}
