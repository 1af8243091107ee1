/*
 * Holds one distributor's detail record on top of CYTResponse: thirteen text fields, a
 * registered-capital amount and a list of store entries. The class does no checks or conversions.
 * Each getter returns exactly what the matching setter last stored, so a field that was never set
 * reads as null, or as 0.0 for the capital.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response25_DistributorDetail extends CYTResponse {
    private String distributor_name;   //经销商名称(String)
    private String cooperation_name;   //合作商名称(String)
    private String operator_name;   //授权代表(String)
    private String operator_tel;   //授权代表电话(String)
    private String area_info;   //覆盖城市(String)
    private String brand_info;   //授权品牌(String)
    private String owned_group;   //所属集团(String)
    /**
     * Kept as a String, so the date is in whatever format was stored; nothing here parses or
     * validates it.
     */
    private String found_date;   //注册时间(String)
    private String register_address;   //注册地址(String)
    private String distributor_code;   //集采编号(String)
    private String business_address; // 经营地址
    private String store_photo;   //门店照片
    private String store_vedio;   //门店视频
    /**
     * A primitive double, so an absent value cannot be told apart from a real 0.0, and binary
     * floating point may not hold decimal money amounts exactly.
     */
    private double registered_capital; // 注册资金

    /**
     * Stays null until set, so code that loops over the store list should check for null rather
     * than expect an empty list.
     */
    private List<DistributorDetailObj> list;  //门店列表

    public String getDistributor_name() {
        return distributor_name;
    }

    public void setDistributor_name(String distributor_name) {
        this.distributor_name = distributor_name;
    }

    public String getCooperation_name() {
        return cooperation_name;
    }

    public void setCooperation_name(String cooperation_name) {
        this.cooperation_name = cooperation_name;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getOperator_tel() {
        return operator_tel;
    }

    public void setOperator_tel(String operator_tel) {
        this.operator_tel = operator_tel;
    }

    public String getBusiness_address() {
        return business_address;
    }

    public void setBusiness_address(String business_address) {
        this.business_address = business_address;
    }

    public String getArea_info() {
        return area_info;
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }

    public String getBrand_info() {
        return brand_info;
    }

    public void setBrand_info(String brand_info) {
        this.brand_info = brand_info;
    }

    public String getOwned_group() {
        return owned_group;
    }

    public void setOwned_group(String owned_group) {
        this.owned_group = owned_group;
    }

    public double getRegistered_capital() {
        return registered_capital;
    }

    public void setRegistered_capital(double registered_capital) {
        this.registered_capital = registered_capital;
    }

    public String getFound_date() {
        return found_date;
    }

    public void setFound_date(String found_date) {
        this.found_date = found_date;
    }

    public String getRegister_address() {
        return register_address;
    }

    public void setRegister_address(String register_address) {
        this.register_address = register_address;
    }

    public String getDistributor_code() {
        return distributor_code;
    }

    public void setDistributor_code(String distributor_code) {
        this.distributor_code = distributor_code;
    }

    public String getStore_photo() {
        return store_photo;
    }

    public void setStore_photo(String store_photo) {
        this.store_photo = store_photo;
    }

    /**
     * This accessor pair keeps the field's own spelling, store_vedio, in its method names.
     */
    public String getStore_vedio() {
        return store_vedio;
    }

    public void setStore_vedio(String store_vedio) {
        this.store_vedio = store_vedio;
    }

    /**
     * Returns the stored list object itself, so adding or removing entries through the result also
     * changes this response's list.
     */
    public List<DistributorDetailObj> getList() {
        return list;
    }

    public void setList(List<DistributorDetailObj> list) {
        this.list = list;
    }

}
