/*
 * Carries the cars of a distributor spot test as DistributorSpottestCarListObj rows; the list
 * stays null unless set, so check it before iterating.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

/**
 * 车商车辆列表
 */

public class Response4_DistributorSpottestCarList extends NumResponse {

    private List<DistributorSpottestCarListObj> list;

    public List<DistributorSpottestCarListObj> getList() {
        return list;
    }

    public void setList(List<DistributorSpottestCarListObj> list) {
        this.list = list;
    }
}
