/*
 * Extends BaseResponse with a data list of SelfSpottestObj. The setter stores the given reference
 * and the getter returns it unchanged.
 */
package com.telnolin.erwang.network.Result;

import com.telnolin.erwang.model.SelfSpottestObj;

import java.util.List;

public class Result03_getSelfSpottest extends BaseResponse {
    private List<SelfSpottestObj> data;

    public List<SelfSpottestObj> getData() {
        return data;
    }

    public void setData(List<SelfSpottestObj> data) {
        this.data = data;
    }
}
