/*
 * Holds one list of HisEwSpotListObj on top of NumResponse. The list is null until assigned.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response236_HisEwSpotList extends NumResponse {
    private List<HisEwSpotListObj> list;

    public List<HisEwSpotListObj> getList() {
        return list;
    }

    public void setList(List<HisEwSpotListObj> list) {
        this.list = list;
    }
}
