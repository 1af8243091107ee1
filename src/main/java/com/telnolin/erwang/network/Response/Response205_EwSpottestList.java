/*
 * Wraps a list of EwBondObj items on top of CYTResponse; the list is null until setList is called.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response205_EwSpottestList extends CYTResponse {

    private List<EwBondObj> list;

    public List<EwBondObj> getList() {
        return list;
    }

    public void setList(List<EwBondObj> list) {
        this.list = list;
    }
}
