/*
 * Wraps a list of DistributorSpottestListObj items on NumResponse, keeping the list reference the
 * setter received without copying it.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response3_DistributorSpottestList extends NumResponse {

    private List<DistributorSpottestListObj> list;

    public List<DistributorSpottestListObj> getList() {
        return list;
    }

    public void setList(List<DistributorSpottestListObj> list) {
        this.list = list;
    }
}
