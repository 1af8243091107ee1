package com.telnolin.erwang.network.Result;

import com.telnolin.erwang.model.SpotCheckPhotoObj;

import java.util.List;

/**
 * A page of the cars of a photo task under "data".
 */
public class Result04_getSelfCarList extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<SpotCheckPhotoObj> list;
        private boolean isLastPage;

        public List<SpotCheckPhotoObj> getList() {
            return list;
        }

        public boolean isLastPage() {
            return isLastPage;
        }
    }
}
