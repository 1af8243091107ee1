/*
 * Extends BaseResponse with a data list of SelfSpottestDetailObj. The setter stores the given list
 * reference and the getter returns that same reference.
 */
package com.telnolin.erwang.network.Result;

import com.telnolin.erwang.model.SelfSpottestDetailObj;

import java.util.List;

public class Result02_getSelfSpottest extends BaseResponse {
    private List<SelfSpottestDetailObj> data;

    public List<SelfSpottestDetailObj> getData() {
        return data;
    }

    public void setData(List<SelfSpottestDetailObj> data) {
        this.data = data;
    }
}
