/*
 * Adds the list of movable cars to the base reply; getList returns the stored list, which stays
 * null if never filled.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

/**
 * Cars that can be moved.
 */
public class Response240_SureMoveCarInfo extends CYTResponse {
    private List<SureMoveCarInfo> list;

    public List<SureMoveCarInfo> getList() {
        return list;
    }
}
