/*
 * Extends BaseResponse with a data list of SelfFeedBackObj and is Serializable. Java serialization
 * succeeds only if BaseResponse's state and the list's runtime contents also serialize.
 */
package com.telnolin.erwang.network.Result;

import com.telnolin.erwang.model.SelfFeedBackObj;

import java.io.Serializable;
import java.util.List;

public class Result06_getSelfFeedBackType extends BaseResponse implements Serializable {
    private List<SelfFeedBackObj> data;

    public List<SelfFeedBackObj> getData() {
        return data;
    }

    public void setData(List<SelfFeedBackObj> data) {
        this.data = data;
    }
}
