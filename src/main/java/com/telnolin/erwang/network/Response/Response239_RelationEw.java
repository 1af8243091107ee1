/*
 * Adds a list of related shops to the base reply; getList returns the stored list itself.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

/**
 * Shops related to the dealer.
 */
public class Response239_RelationEw extends CYTResponse {
    private List<RelationEwObj> list;

    public List<RelationEwObj> getList() {
        return list;
    }
}
