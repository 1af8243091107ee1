/*
 * Carries task cars as DistributorCarListObj rows in a field named LIST, so a field-name mapper
 * matches the key LIST rather than list.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

/**
 * 展示当前的仓管员的任务车辆的信息列表
 */

public class Response7_DistributorCarList extends NumResponse {

    private List<DistributorCarListObj> LIST;

    public List<DistributorCarListObj> getList() {
        return LIST;
    }

    public void setList(List<DistributorCarListObj> list) {
        LIST = list;
    }
}
