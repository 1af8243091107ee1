/*
 * Adds one page of move history and its paging block to the base reply; either stays null if never
 * filled.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

/**
 * Paged history of car moves.
 */
public class Response247_MoveCarListHis extends CYTResponse {
    private List<MoveCarListHistObj> list;
    private PageObj page;

    public List<MoveCarListHistObj> getList() {
        return list;
    }

    public PageObj getPage() {
        return page;
    }
}
