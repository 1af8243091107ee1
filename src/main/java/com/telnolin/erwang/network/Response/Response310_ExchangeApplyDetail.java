/*
 * Holds an exchange application's detail on top of CYTResponse in seven strings, exposed through
 * getters only. The four fields declared at the bottom are ordinary fields of the class, since
 * Java allows field declarations anywhere in the class body.
 */
package com.telnolin.erwang.network.Response;

public class Response310_ExchangeApplyDetail extends CYTResponse {
    /**
     * Stored as a String, so the type codes are text; compare them with equals("1") rather than as
     * numbers.
     */
    private String apply_type;   //1：自搬车，2，改装车及改装要求
    private String ew_name;   //二网名称
    private String old_car_chassis;   //交车

    public String getApply_type() {
        return apply_type;
    }

    public String getEw_name() {
        return ew_name;
    }

    public String getOld_car_chassis() {
        return old_car_chassis;
    }

    public String getNew_trim() {
        return new_trim;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getContact_tel() {
        return contact_tel;
    }

    public String getRemark() {
        return remark;
    }

    private String new_trim;   // 换车 配置
    private String contact_name; //  联系人
    private String contact_tel;//联系人电话
    private String remark;// 详情
}
