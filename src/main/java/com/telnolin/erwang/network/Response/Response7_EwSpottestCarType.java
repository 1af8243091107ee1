/*
 * Carries inspection car categories as EwSpottestCarTypeObj rows alongside a total.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

/**
 * 二网巡检的任务车辆分类列表
 */

public class Response7_EwSpottestCarType extends CYTResponse {

    /**
     * Kept as a String here, unlike the int totalnum in Response5_DistributorSpottestCarDetail, so
     * parse it before counting and expect null when the key is absent.
     */
    private String totalnum;
    private List<EwSpottestCarTypeObj> list;

    public String getTotalnum() {
        return totalnum;
    }

    public void setTotalnum(String totalnum) {
        this.totalnum = totalnum;
    }

    public List<EwSpottestCarTypeObj> getList() {
        return list;
    }

    public void setList(List<EwSpottestCarTypeObj> list) {
        this.list = list;
    }
}
