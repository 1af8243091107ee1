/*
 * Carries the car rows of the shared car module as EwCarListObj items; the list stays null unless
 * set, so guard it.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

/**
 * 二网统一展示的车辆的模块
 */

public class Response9_EwCarList extends NumResponse {

    private List<EwCarListObj> list;

    public List<EwCarListObj> getList() {
        return list;
    }

    public void setList(List<EwCarListObj> list) {
        this.list = list;
    }
}
