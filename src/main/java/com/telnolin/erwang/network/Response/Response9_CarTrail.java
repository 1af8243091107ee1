/*
 * Carries a car's trail points as CarTrailObj items; the list is null unless set, so check it
 * before iterating.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

/**
 * 车辆轨迹：
 */

public class Response9_CarTrail extends NumResponse {

    private List<CarTrailObj> list;

    public List<CarTrailObj> getList() {
        return list;
    }

    public void setList(List<CarTrailObj> list) {
        this.list = list;
    }
}
