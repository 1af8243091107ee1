/*
 * Wraps a list of BankDistDepositListObj items on NumResponse; the list stays null until setList
 * is called.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response343_BankDistDepositList extends NumResponse {

    private List<BankDistDepositListObj> list;

    public List<BankDistDepositListObj> getList() {
        return list;
    }

    public void setList(List<BankDistDepositListObj> list) {
        this.list = list;
    }

}
