/*
 * Wraps an area list response: the inherited CYTResponse part plus a list of AreaInfoObj and a
 * total count.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

/**
 * List AreaInfoObj_role
 * totalnum String 返回总条数
 */

public class Response10_AreaInfo extends CYTResponse {
    private List<AreaInfoObj> list;
    /**
     * totalnum is a String, so Integer.parseInt is needed before numeric use, and it throws on
     * null or non-digits.
     */
    private String totalnum;

    public String getTotalnum() {
        return totalnum;
    }

    public void setTotalnum(String totalnum) {
        this.totalnum = totalnum;
    }

    public List<AreaInfoObj> getList() {
        return list;
    }

    public void setList(List<AreaInfoObj> list) {
        this.list = list;
    }
}
