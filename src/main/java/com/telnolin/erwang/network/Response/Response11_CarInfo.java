/*
 * Pairs a list of CarInfoObj items with a totalnum count that is held as a String.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response11_CarInfo extends CYTResponse {
    private List<CarInfoObj> list;

    /**
     * The count is kept as text, so a caller that needs arithmetic must parse it first.
     */
    private String totalnum;



    public String getTotalnum() {
        return totalnum;
    }

    public void setTotalnum(String totalnum) {
        this.totalnum = totalnum;
    }

    public List<CarInfoObj> getList() {
        return list;
    }

    public void setList(List<CarInfoObj> list) {
        this.list = list;
    }
}
