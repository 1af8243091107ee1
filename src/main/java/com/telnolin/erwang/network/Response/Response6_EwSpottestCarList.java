/*
 * Carries the cars of an inspection as EwSpottestCarListObj rows; the list is null unless set, so
 * guard it before iterating.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

/**
 * 二网巡检的车辆列表
 */

public class Response6_EwSpottestCarList extends NumResponse {

    private List<EwSpottestCarListObj> list;

    public List<EwSpottestCarListObj> getList() {
        return list;
    }

    public void setList(List<EwSpottestCarListObj> list) {
        this.list = list;
    }
}
