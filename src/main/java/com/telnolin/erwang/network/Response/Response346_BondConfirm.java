/*
 * Wraps a list of BondConfirmObj items on CYTResponse, with no paging or count fields of its own.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response346_BondConfirm extends CYTResponse {

    private List<BondConfirmObj> list;

    public List<BondConfirmObj> getList() {
        return list;
    }

    public void setList(List<BondConfirmObj> list) {
        this.list = list;
    }

}
