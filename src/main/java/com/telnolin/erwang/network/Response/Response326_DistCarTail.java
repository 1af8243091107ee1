/*
 * Wraps a list of DistCarTailObj items on NumResponse; the getter returns the same list reference
 * that the setter stored.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response326_DistCarTail extends NumResponse {
    private List<DistCarTailObj> list;

    public List<DistCarTailObj> getList() {
        return list;
    }

    public void setList(List<DistCarTailObj> list) {
        this.list = list;
    }
}
