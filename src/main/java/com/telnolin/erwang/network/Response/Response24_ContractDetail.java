/*
 * Holds one list of EwBankDetailObj on top of NumResponse. The list is null until assigned.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response24_ContractDetail extends NumResponse {
    private List<EwBankDetailObj> list;

    public List<EwBankDetailObj> getList() {
        return list;
    }

    public void setList(List<EwBankDetailObj> list) {
        this.list = list;
    }
}
