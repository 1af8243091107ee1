/*
 * Holds one list of EwDistListObj on top of NumResponse. The list is null until assigned.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

/**
 * Description: 经销商列表
 */

public class Response219_EwDistList extends NumResponse {
    private List<EwDistListObj> list;

    public List<EwDistListObj> getList() {
        return list;
    }

    public void setList(List<EwDistListObj> list) {
        this.list = list;
    }

}
