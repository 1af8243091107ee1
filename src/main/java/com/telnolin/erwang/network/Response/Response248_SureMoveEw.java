package com.telnolin.erwang.network.Response;

import java.util.List;

/**
 * Paged shops a car can be moved to.
 */
public class Response248_SureMoveEw extends CYTResponse {
    private List<SureMoveEwObj> list;
    private PageObj page;

    public List<SureMoveEwObj> getList() {
        return list;
    }

    public PageObj getPage() {
        return page;
    }
}
