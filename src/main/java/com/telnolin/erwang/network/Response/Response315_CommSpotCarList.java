/*
 * Extends NumResponse with a single CommSpotCarListObj list; the getter returns the same list
 * reference that the setter stored.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response315_CommSpotCarList extends NumResponse {
    private List<CommSpotCarListObj> list;

    public List<CommSpotCarListObj> getList() {
        return list;
    }

    public void setList(List<CommSpotCarListObj> list) {
        this.list = list;
    }
}
