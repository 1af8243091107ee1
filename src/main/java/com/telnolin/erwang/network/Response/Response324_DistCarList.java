/*
 * Carries a list of CarInfo2Obj items on top of NumResponse, read and replaced through one getter
 * and setter.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response324_DistCarList extends NumResponse {
    private List<CarInfo2Obj> list;

    public List<CarInfo2Obj> getList() {
        return list;
    }

    public void setList(List<CarInfo2Obj> list) {
        this.list = list;
    }
}
