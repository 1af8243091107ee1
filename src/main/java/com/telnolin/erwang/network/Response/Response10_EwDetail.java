/*
 * Carries one ew record as seven String fields, each read and written only through its own get/set
 * pair. The class adds no logic beyond what it extends from CYTResponse.
 */
package com.telnolin.erwang.network.Response;

public class Response10_EwDetail extends CYTResponse{
    /**
     * Every field here is a String that starts as null, so reading a value that was never set
     * returns null.
     */
    private String ew_id;
    private String ew_name;
    private String cooperation_name;
    private String ew_operator_name;
    private String ew_operator_tel;
    private String ew_address;
    private String area_info;

    public String getEw_id() {
        return ew_id;
    }

    public void setEw_id(String ew_id) {
        this.ew_id = ew_id;
    }

    public String getEw_name() {
        return ew_name;
    }

    public void setEw_name(String ew_name) {
        this.ew_name = ew_name;
    }

    public String getCooperation_name() {
        return cooperation_name;
    }

    public void setCooperation_name(String cooperation_name) {
        this.cooperation_name = cooperation_name;
    }

    public String getEw_operator_name() {
        return ew_operator_name;
    }

    public void setEw_operator_name(String ew_operator_name) {
        this.ew_operator_name = ew_operator_name;
    }

    /**
     * The phone number is kept as text, not as a number, so leading zeros and separators come back
     * unchanged.
     */
    public String getEw_operator_tel() {
        return ew_operator_tel;
    }

    public void setEw_operator_tel(String ew_operator_tel) {
        this.ew_operator_tel = ew_operator_tel;
    }

    public String getEw_address() {
        return ew_address;
    }

    public void setEw_address(String ew_address) {
        this.ew_address = ew_address;
    }

    public String getArea_info() {
        return area_info;
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }
}
