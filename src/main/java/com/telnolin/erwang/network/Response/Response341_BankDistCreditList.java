/*
 * Wraps a list of BankDistCreditListObj items on NumResponse; the list reference is stored and
 * returned unchanged.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response341_BankDistCreditList extends NumResponse {

    private List<BankDistCreditListObj> list;

    public List<BankDistCreditListObj> getList() {
        return list;
    }

    public void setList(List<BankDistCreditListObj> list) {
        this.list = list;
    }

}
