/*
 * Wraps one page of the shop's own cars under data. The page holds its SelfCarObj items and a flag
 * saying whether it is the last page.
 */
package com.telnolin.erwang.network.Result;

import com.telnolin.erwang.model.SelfCarObj;

import java.util.List;

/**
 * A page of the shop's own cars under "data".
 */
public class Result01_getSelfCarList extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<SelfCarObj> list;
        private boolean isLastPage;

        public List<SelfCarObj> getList() {
            return list;
        }

        public boolean isLastPage() {
            return isLastPage;
        }
    }
}
