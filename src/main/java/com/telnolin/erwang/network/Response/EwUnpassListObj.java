/*
 * Holds one failed-check record for a showroom settlement detail: three IDs, a type code and a
 * reason, all kept as Strings with plain accessors.
 */
package com.telnolin.erwang.network.Response;

public class EwUnpassListObj {
    private String spottestdetail_id;// 展厅落户详情id
    private String spottest_id;//表id
    private String spottest_time;//展厅落户表id
     /**
      * The numbered codes are Strings here, so compare with equals("1") rather than as numbers,
      * and parse first if arithmetic or range checks are needed.
      */
     private String spottest_type;//	1为重复上传，2为错录车架号，3为车架号已入池，4为错录梯度，5为  网点未达成，6为服务费未维护，7为客户不符，8为规则不符
     /**
      * Also a String, so the "0" case is matched with equals("0"), not by testing for emptiness.
      */
     private String unpass_reason;//0无 其他为不通过原因（包括“车架号重复录入”、“车架号未在入池运单中出现”等）



    public String getSpottestdetail_id() {
        return spottestdetail_id;
    }

    public void setSpottestdetail_id(String spottestdetail_id) {
        this.spottestdetail_id = spottestdetail_id;
    }

    public String getSpottest_id() {
        return spottest_id;
    }

    public void setSpottest_id(String spottest_id) {
        this.spottest_id = spottest_id;
    }

    public String getSpottest_time() {
        return spottest_time;
    }

    public void setSpottest_time(String spottest_time) {
        this.spottest_time = spottest_time;
    }

    public String getSpottest_type() {
        return spottest_type;
    }

    public void setSpottest_type(String spottest_type) {
        this.spottest_type = spottest_type;
    }

    public String getUnpass_reason() {
        return unpass_reason;
    }

    public void setUnpass_reason(String unpass_reason) {
        this.unpass_reason = unpass_reason;
    }
}
