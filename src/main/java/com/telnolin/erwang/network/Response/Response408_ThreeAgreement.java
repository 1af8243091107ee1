/*
 * Adds one page of three-party agreements and its paging block to the base reply; either stays
 * null if never filled.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

/**
 * Paged three-party agreements.
 */
public class Response408_ThreeAgreement extends CYTResponse {
    private List<ThreeAgreementObj> list;
    private PageObj page;

    public List<ThreeAgreementObj> getList() {
        return list;
    }

    public PageObj getPage() {
        return page;
    }
}
