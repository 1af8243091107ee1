/*
 * Carries a list of AllEwListObj items together with its own totalnum field, on top of
 * CYTResponse.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response337_getAllEwList extends CYTResponse {

    /**
     * The total is held as text, so a caller that needs a number must parse it and handle null or
     * non-numeric values.
     */
    private String totalnum;
    private List<AllEwListObj> list;

    public String getTotalnum() {
        return totalnum;
    }

    public void setTotalnum(String totalnum) {
        this.totalnum = totalnum;
    }

    public List<AllEwListObj> getList() {
        return list;
    }

    public void setList(List<AllEwListObj> list) {
        this.list = list;
    }

}
