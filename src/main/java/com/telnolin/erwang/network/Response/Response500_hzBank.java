/*
 * Carries the list of banks in a cooperation relationship as HZBankObj2 rows; the list is null
 * unless set, so check it before use.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

/**
 * 返回有合作关系的银行列表
 */

public class Response500_hzBank extends CYTResponse {


    private List<HZBankObj2> list;

    public List<HZBankObj2> getList() {
        return list;
    }

    public void setList(List<HZBankObj2> list) {
        this.list = list;
    }
}
