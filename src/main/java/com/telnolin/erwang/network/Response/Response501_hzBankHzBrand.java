/*
 * Carries a bank's brands as HZBankHZBrandObj rows; the list is null unless set, so guard it
 * before iterating.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

/**
 * 返回银行的品牌
 */

public class Response501_hzBankHzBrand extends CYTResponse {

    private List<HZBankHZBrandObj> list;

    public List<HZBankHZBrandObj> getList() {
        return list;
    }

    public void setList(List<HZBankHZBrandObj> list) {
        this.list = list;
    }
}
