/*
 * Adds one page of exception traces and its paging block to the base reply; either stays null if
 * never filled.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

/**
 * Paged exception traces.
 */
public class Response418_ExceptionTrace extends CYTResponse {
    private List<ExceptionTraceObj> list;
    private PageObj page;

    public List<ExceptionTraceObj> getList() {
        return list;
    }

    public PageObj getPage() {
        return page;
    }
}
