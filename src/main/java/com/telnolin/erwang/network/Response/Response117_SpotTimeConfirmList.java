package com.telnolin.erwang.network.Response;

import java.util.List;

/**
 * Spot check times waiting for confirmation.
 */
public class Response117_SpotTimeConfirmList extends CYTResponse {
    private List<SpotTimeConfirmListObj> list;

    public List<SpotTimeConfirmListObj> getList() {
        return list;
    }
}
