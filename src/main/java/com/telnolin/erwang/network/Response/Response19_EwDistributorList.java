/*
 * Wraps a list of EwDistributorListObj items on top of NumResponse; the list is null until setList
 * runs.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response19_EwDistributorList extends NumResponse {
    private List<EwDistributorListObj> list;

    public List<EwDistributorListObj> getList() {
        return list;
    }

    public void setList(List<EwDistributorListObj> list) {
        this.list = list;
    }
}
