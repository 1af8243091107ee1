/*
 * Holds one list of EwBondObj on top of CYTResponse. The list is null until assigned.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response232_ewBond extends CYTResponse {
    private List<EwBondObj> list;

    public List<EwBondObj> getList() {
        return list;
    }

    public void setList(List<EwBondObj> list) {
        this.list = list;
    }
}
