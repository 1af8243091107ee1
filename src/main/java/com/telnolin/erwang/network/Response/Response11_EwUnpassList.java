/*
 * Holds a list of EwUnpassListObj items and four counts, all as Strings, on top of NumResponse.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response11_EwUnpassList extends NumResponse {

    /**
     * The four counts are text, and Integer.parseInt throws NumberFormatException on null or
     * non-numeric input, so check a count before parsing it. Nothing here ties totalunpass to the
     * other three counts or to the list size.
     */
    private String totalunpass;
    private String overtime_unpass;
    private String selfmove_unpass;
    private String unusual_unpass;

    private List<EwUnpassListObj> list;

    public String getTotalunpass() {
        return totalunpass;
    }

    public void setTotalunpass(String totalunpass) {
        this.totalunpass = totalunpass;
    }

    public String getOvertime_unpass() {
        return overtime_unpass;
    }

    public void setOvertime_unpass(String overtime_unpass) {
        this.overtime_unpass = overtime_unpass;
    }

    public String getSelfmove_unpass() {
        return selfmove_unpass;
    }

    public void setSelfmove_unpass(String selfmove_unpass) {
        this.selfmove_unpass = selfmove_unpass;
    }

    public String getUnusual_unpass() {
        return unusual_unpass;
    }

    public void setUnusual_unpass(String unusual_unpass) {
        this.unusual_unpass = unusual_unpass;
    }

    public List<EwUnpassListObj> getList() {
        return list;
    }

    public void setList(List<EwUnpassListObj> list) {
        this.list = list;
    }
}
