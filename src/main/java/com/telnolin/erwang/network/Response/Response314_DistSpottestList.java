/*
 * Extends NumResponse with a single DistSpottestListObj list; the getter returns the same list
 * reference that the setter stored.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response314_DistSpottestList extends NumResponse {
    private List<DistSpottestListObj> list;

    public List<DistSpottestListObj> getList() {
        return list;
    }

    public void setList(List<DistSpottestListObj> list) {
        this.list = list;
    }
}
