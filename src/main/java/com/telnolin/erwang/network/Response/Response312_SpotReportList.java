/*
 * Extends NumResponse with a SpotReportListObj list that is exposed through a getter only.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response312_SpotReportList extends NumResponse {
    private List<SpotReportListObj> list;

    public List<SpotReportListObj> getList() {
        return list;
    }
}
