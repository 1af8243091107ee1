/*
 * Wraps a list of EwBankCreditListObj items on NumResponse; the stored reference is handed back as
 * it is.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response354_EwBankCreditList extends NumResponse {

    private List<EwBankCreditListObj> list;

    public List<EwBankCreditListObj> getList() {
        return list;
    }

    public void setList(List<EwBankCreditListObj> list) {
        this.list = list;
    }

}
