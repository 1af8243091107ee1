/*
 * Holds one statement's detail on top of the base result and message: dealer, shop and brand
 * names, express number, remark and the picture path. Each is a read-only string that stays null
 * when absent, so a caller must check picPath before loading it.
 */
package com.telnolin.erwang.network.Response;

/**
 * Detail of a statement; picPath is the statement picture.
 */
public class Response415_StatementDetail extends CYTResponse {
    private String distributorName;
    private String ewName;
    private String brandName;
    private String expressNum;
    private String remark;
    private String picPath;

    public String getDistributorName() {
        return distributorName;
    }

    public String getEwName() {
        return ewName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getExpressNum() {
        return expressNum;
    }

    public String getRemark() {
        return remark;
    }

    public String getPicPath() {
        return picPath;
    }
}
