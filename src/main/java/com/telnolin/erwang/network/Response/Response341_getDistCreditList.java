/*
 * Carries a list of DistCreditObj items with a totalnum string, on top of CYTResponse.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response341_getDistCreditList extends CYTResponse {

    /**
     * Not tied to list.size(), and nothing here keeps the two values in step.
     */
    private String totalnum;
    private List<DistCreditObj> list;

    public String getTotalnum() {
        return totalnum;
    }

    public void setTotalnum(String totalnum) {
        this.totalnum = totalnum;
    }

    public List<DistCreditObj> getList() {
        return list;
    }

    public void setList(List<DistCreditObj> list) {
        this.list = list;
    }

}
