/*
 * Holds one list of BondConfirmObj on top of CYTResponse. The list is null until assigned.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response233_bondConfirm extends CYTResponse {

    private List<BondConfirmObj> list;

    public List<BondConfirmObj> getList() {
        return list;
    }

    public void setList(List<BondConfirmObj> list) {
        this.list = list;
    }

}
