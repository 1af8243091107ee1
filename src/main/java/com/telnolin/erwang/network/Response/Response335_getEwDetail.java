/*
 * Holds one profile record on top of CYTResponse: names, contact details, an address, an area, an
 * id and media references. The class is marked Serializable, so instances can go through Java
 * object serialization. Each field has a plain getter and setter with no checks.
 */
package com.telnolin.erwang.network.Response;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes that value, and copies serialized earlier then fail to read. If
 * CYTResponse is not itself Serializable, its fields are not written, and it needs an accessible
 * no-argument constructor for reading objects back.
 */
public class Response335_getEwDetail extends CYTResponse implements Serializable {

    /**
     * An int, so it reads 0 when never set; this class does not define what the other values mean.
     */
    private int chain_store;
    private String operator_tel;
    private String ew_address;
    private String ew_name;
    private String area_info;
    private String operator_name;
    private String ew_id;
    private String corporation_name;//企业法人名称
    private String license_photo;//营业执照
    private String store_photo;//经营场所照片
    private String store_video;//经营场所视频

    public int getChain_store() {
        return chain_store;
    }

    public void setChain_store(int chain_store) {
        this.chain_store = chain_store;
    }

    public String getEw_name() {
        return ew_name;
    }

    public void setEw_name(String ew_name) {
        this.ew_name = ew_name;
    }

    public String getCorporation_name() {
        return corporation_name;
    }

    public void setCorporation_name(String corporation_name) {
        this.corporation_name = corporation_name;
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

    public String getLicense_photo() {
        return license_photo;
    }

    public void setLicense_photo(String license_photo) {
        this.license_photo = license_photo;
    }

    public String getStore_photo() {
        return store_photo;
    }

    public void setStore_photo(String store_photo) {
        this.store_photo = store_photo;
    }

    public String getStore_video() {
        return store_video;
    }

    public void setStore_video(String store_video) {
        this.store_video = store_video;
    }

    public String getEw_id() {
        return ew_id;
    }

    public void setEw_id(String ew_id) {
        this.ew_id = ew_id;
    }
}
