/*
 * Holds one audited car's detail on top of NumResponse: the chassis tail, car info, a location
 * name and address, and a list of AuditSelfCarDetailObj entries. All the scalars are Strings that
 * the class stores and returns unchanged, so a missing value reads as null.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response321_AuditSelfCarDetail extends NumResponse {
    /**
     * Stored as text, so leading zeros in the six characters survive; a numeric type would drop
     * them and could not hold letters.
     */
    private String chassis_number;   //车架号后6位
    private String trim_info;   //二网车信息
    private String location_name;   //地点
    /**
     * Kept apart from location_name; nothing here combines the two into one display string.
     */
    private String location_address;
    private List<AuditSelfCarDetailObj> list;

    public String getChassis_number() {
        return chassis_number;
    }

    public void setChassis_number(String chassis_number) {
        this.chassis_number = chassis_number;
    }

    public String getTrim_info() {
        return trim_info;
    }

    public void setTrim_info(String trim_info) {
        this.trim_info = trim_info;
    }

    public String getLocation_name() {
        return location_name;
    }

    public void setLocation_name(String location_name) {
        this.location_name = location_name;
    }

    public String getLocation_address() {
        return location_address;
    }

    public void setLocation_address(String location_address) {
        this.location_address = location_address;
    }

    public List<AuditSelfCarDetailObj> getList() {
        return list;
    }

    public void setList(List<AuditSelfCarDetailObj> list) {
        this.list = list;
    }
}
