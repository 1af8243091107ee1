/*
 * Carries every GetEwOptionObj entry under the current bank. The list field is public, so code can
 * bypass the accessors and replace it directly.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

/**
 * 返回当前银行下的所有的二网
 */

public class Response517_GetEwOption extends CYTResponse {

    public List<GetEwOptionObj> list;

    public List<GetEwOptionObj> getList() {
        return list;
    }

    public void setList(List<GetEwOptionObj> list) {
        this.list = list;
    }
}
