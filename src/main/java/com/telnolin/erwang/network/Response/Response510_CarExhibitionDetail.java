/*
 * Holds the detail of one car exhibition task as read-only fields. These are the show's name,
 * place and time span, the bank and distributor involved, a remark, a numeric status and the
 * agreements attached to the task.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

/**
 * Detail of a car exhibition task.
 */
public class Response510_CarExhibitionDetail extends CYTResponse {
    private String showName;
    private String showAddress;
    /**
     * Start and end times arrive as strings and are returned unparsed.
     */
    private String startTime;
    private String endTime;
    private String bankName;
    private String distributorName;
    private String remark;
    private int status;
    /**
     * Each element is a CarExhibitionAgreementObj, not a plain id value.
     */
    private List<CarExhibitionAgreementObj> agreementIds;

    public String getShowName() {
        return showName;
    }

    public String getShowAddress() {
        return showAddress;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getBankName() {
        return bankName;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public String getRemark() {
        return remark;
    }

    public int getStatus() {
        return status;
    }

    public List<CarExhibitionAgreementObj> getAgreementIds() {
        return agreementIds;
    }
}
