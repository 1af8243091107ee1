/*
 * Holds a single int dbsyNum; a value that was never set reads as 0, the same as a real zero.
 */
package com.telnolin.erwang.network.Response;

public class Response125_dbsyNum extends CYTResponse {
    private int dbsyNum;

    public int getDbsyNum() {
        return dbsyNum;
    }

    public void setDbsyNum(int dbsyNum) {
        this.dbsyNum = dbsyNum;
    }
}
