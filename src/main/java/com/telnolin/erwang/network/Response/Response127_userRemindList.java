/*
 * Returns a list of UserRemindObj items together with a PageObj, each set and read on its own.
 * Nothing here links the page to the list size.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response127_userRemindList extends CYTResponse {
    private List<UserRemindObj> list;
    private PageObj page;

    public List<UserRemindObj> getList() {
        return list;
    }

    public void setList(List<UserRemindObj> list) {
        this.list = list;
    }

    public PageObj getPage() {
        return page;
    }

    public void setPage(PageObj page) {
        this.page = page;
    }
}
