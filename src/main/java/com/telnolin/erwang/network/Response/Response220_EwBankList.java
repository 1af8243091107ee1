/*
 * Holds one list of EwBankListObj on top of NumResponse. The list is null until assigned.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

/**
 * Description: 网点列表
 */

public class Response220_EwBankList extends NumResponse {
    private List<EwBankListObj> list;

    public List<EwBankListObj> getList() {
        return list;
    }

    public void setList(List<EwBankListObj> list) {
        this.list = list;
    }

}
