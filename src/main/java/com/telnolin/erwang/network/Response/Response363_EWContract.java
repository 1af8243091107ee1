/*
 * Pairs a PageObj with a list of EWContractObj items on CYTResponse; the two are set separately,
 * and nothing checks that they agree.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response363_EWContract extends CYTResponse {

    private PageObj page;
    private List<EWContractObj> list;

    public List<EWContractObj> getList() {
        return list;
    }

    public void setList(List<EWContractObj> list) {
        this.list = list;
    }

    public PageObj getPage() {
        return page;
    }

    public void setPage(PageObj page) {
        this.page = page;
    }
}
