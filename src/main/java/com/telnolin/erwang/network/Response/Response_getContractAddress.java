/*
 * Wraps the contract-signing page details in one ContractAddressObj, readable only through
 * getData.
 */
package com.telnolin.erwang.network.Response;

/**
 * 【129】获得签署合同的页面
 */

public class Response_getContractAddress extends CYTResponse {


    private ContractAddressObj data;

    public ContractAddressObj getData() {
        return data;
    }

}
