/*
 * Reply carrying one page of car exhibition tasks: list holds the items and page the paging state.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

/**
 * Paged car exhibition tasks.
 */
public class Response504_CarExhibitionList extends CYTResponse {
    private List<CarExhibitionObj> list;
    private PageObj page;

    public List<CarExhibitionObj> getList() {
        return list;
    }

    public PageObj getPage() {
        return page;
    }
}
