/*
 * Wraps a list of EwBankDepositListObj items on NumResponse, held by reference, so changes made to
 * the list elsewhere show through getList.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response344_EwBankDepositList extends NumResponse {

    private List<EwBankDepositListObj> list;

    public List<EwBankDepositListObj> getList() {
        return list;
    }

    public void setList(List<EwBankDepositListObj> list) {
        this.list = list;
    }

}
