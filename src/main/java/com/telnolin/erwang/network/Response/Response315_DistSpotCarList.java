/*
 * Extends NumResponse with a single DistSpotCarListObj list; the getter returns the same list
 * reference that the setter stored.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response315_DistSpotCarList extends NumResponse {
    private List<DistSpotCarListObj> list;

    public List<DistSpotCarListObj> getList() {
        return list;
    }

    public void setList(List<DistSpotCarListObj> list) {
        this.list = list;
    }
}
