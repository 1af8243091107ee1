/*
 * Wraps a list of DbsyEntryObj items on top of CYTResponse.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response121_dbsyEntryList extends CYTResponse {
    private List<DbsyEntryObj> list;

    public List<DbsyEntryObj> getList() {
        return list;
    }

    /**
     * This method writes the same field that getList reads, even though the two method names
     * differ.
     */
    public void setDbsyEntryObjs(List<DbsyEntryObj> list) {
        this.list = list;
    }
}
