/*
 * Wraps a list of HZBankObj items on CYTResponse through a single getter and setter.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response348_hzBank extends CYTResponse {

    private List<HZBankObj> list;

    public List<HZBankObj> getList() {
        return list;
    }

    public void setList(List<HZBankObj> list) {
        this.list = list;
    }

}
