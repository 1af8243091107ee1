/*
 * Carries newly added task rows as EwSpottestListObj items; the list stays null unless set, so
 * check it before iterating.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

/**
 * 二网新增的任务
 */

public class Response5_EwSpottestList extends NumResponse {

    private List<EwSpottestListObj> list;

    public List<EwSpottestListObj> getList() {
        return list;
    }

    public void setList(List<EwSpottestListObj> list) {
        this.list = list;
    }
}
