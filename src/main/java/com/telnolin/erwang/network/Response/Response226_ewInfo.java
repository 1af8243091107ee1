/*
 * Holds one showroom's profile as flat strings: registration data, addresses and coordinates,
 * contact names and phones, site descriptors, media ids with their paths, brand, and group id and
 * name. Each accessor reads or overwrites a single field with no validation, so no call order is
 * required and null passes through as null. The fields match Response223_EwIsAuditPass apart from
 * this class adding owned_group_name and lacking the two audit fields. Changes to the shared
 * fields may need mirroring there.
 */
package com.telnolin.erwang.network.Response;

/*
 * 功能描述：获取二网详情数据
 */
public class Response226_ewInfo extends CYTResponse {

    /**
     * The record id, kept as a string, so ids with leading zeros or non-digit characters survive
     * unchanged.
     */
    private String ew_id;
    private String ew_name;
    private String license_id;
    private String business_license;//营业执照
    /**
     * Text rather than a number. Parse before comparing, because as strings "90" sorts after
     * "500".
     */
    private String registered_capital;
    /**
     * Free-form date text. No format is parsed or enforced.
     */
    private String found_date;
    private String corporation_name;
    private String area_id;
    private String business_address;
    private String ew_address;
    private String ew_manager_name;
    private String ew_manager_tel;
    private String ew_operator_name;
    private String ew_operator_tel;
    /**
     * Text coordinates. Double.parseDouble turns "31.23" into 31.23 and throws
     * NullPointerException on null, so guard before parsing.
     */
    private String longitude;
    private String latitude;
    private String cooperation_nature;
    private String business_nature;
    private String land_nature;
    /**
     * Pairs with store_photo_path and store_video_path. The id-like values and their paths are
     * stored independently.
     */
    private String store_photo;
    private String store_video;
    /**
     * Numeric-looking values held as text. Summing needs parsing, since "3" + "4" concatenates to
     * "34".
     */
    private String display_area;
    private String parking_num;
    private String ew_nature;
    /**
     * Kept as text, so leading zeros stay. Nothing checks length or content.
     */
    private String ew_manager_idnum;
    private String store_video_path;
    private String store_photo_path;
    private String license_path;
    private String brand;
    /**
     * Set independently of owned_group_name. Nothing here keeps the id and the name matching.
     */
    private String owned_group_id;
    private String owned_group_name;


    /**
     * Returns the brand string as stored, possibly null.
     */
    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getEw_name() {
        return ew_name;
    }

    public void setEw_name(String ew_name) {
        this.ew_name = ew_name;
    }

    public String getLicense_id() {
        return license_id;
    }

    public void setLicense_id(String license_id) {
        this.license_id = license_id;
    }

    public String getBusiness_license() {
        return business_license;
    }

    public void setBusiness_license(String business_license) {
        this.business_license = business_license;
    }

    public String getRegistered_capital() {
        return registered_capital;
    }

    public void setRegistered_capital(String registered_capital) {
        this.registered_capital = registered_capital;
    }

    public String getFound_date() {
        return found_date;
    }

    public void setFound_date(String found_date) {
        this.found_date = found_date;
    }

    public String getCorporation_name() {
        return corporation_name;
    }

    public void setCorporation_name(String corporation_name) {
        this.corporation_name = corporation_name;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getBusiness_address() {
        return business_address;
    }

    public void setBusiness_address(String business_address) {
        this.business_address = business_address;
    }

    public String getEw_address() {
        return ew_address;
    }

    public void setEw_address(String ew_address) {
        this.ew_address = ew_address;
    }

    public String getEw_manager_name() {
        return ew_manager_name;
    }

    public void setEw_manager_name(String ew_manager_name) {
        this.ew_manager_name = ew_manager_name;
    }

    /**
     * Returns the phone as text, with any spaces or symbols still in it.
     */
    public String getEw_manager_tel() {
        return ew_manager_tel;
    }

    public void setEw_manager_tel(String ew_manager_tel) {
        this.ew_manager_tel = ew_manager_tel;
    }

    public String getEw_operator_name() {
        return ew_operator_name;
    }

    public void setEw_operator_name(String ew_operator_name) {
        this.ew_operator_name = ew_operator_name;
    }

    public String getEw_operator_tel() {
        return ew_operator_tel;
    }

    public void setEw_operator_tel(String ew_operator_tel) {
        this.ew_operator_tel = ew_operator_tel;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getCooperation_nature() {
        return cooperation_nature;
    }

    public void setCooperation_nature(String cooperation_nature) {
        this.cooperation_nature = cooperation_nature;
    }

    /**
     * Returns the group id. Read it together with getOwned_group_name when both are shown.
     */
    public String getOwned_group_id() {
        return owned_group_id;
    }

    public void setOwned_group_id(String owned_group_id) {
        this.owned_group_id = owned_group_id;
    }

    public String getBusiness_nature() {
        return business_nature;
    }

    public void setBusiness_nature(String business_nature) {
        this.business_nature = business_nature;
    }

    public String getLand_nature() {
        return land_nature;
    }

    public void setLand_nature(String land_nature) {
        this.land_nature = land_nature;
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

    public String getDisplay_area() {
        return display_area;
    }

    public void setDisplay_area(String display_area) {
        this.display_area = display_area;
    }

    public String getParking_num() {
        return parking_num;
    }

    public void setParking_num(String parking_num) {
        this.parking_num = parking_num;
    }

    public String getEw_nature() {
        return ew_nature;
    }

    public void setEw_nature(String ew_nature) {
        this.ew_nature = ew_nature;
    }

    public String getEw_manager_idnum() {
        return ew_manager_idnum;
    }

    public void setEw_manager_idnum(String ew_manager_idnum) {
        this.ew_manager_idnum = ew_manager_idnum;
    }

    public String getEw_id() {
        return ew_id;
    }

    public void setEw_id(String ew_id) {
        this.ew_id = ew_id;
    }

    public String getStore_video_path() {
        return store_video_path;
    }

    public void setStore_video_path(String store_video_path) {
        this.store_video_path = store_video_path;
    }

    public String getStore_photo_path() {
        return store_photo_path;
    }

    public void setStore_photo_path(String store_photo_path) {
        this.store_photo_path = store_photo_path;
    }

    /**
     * Returns the path only. Nothing checks that the file exists.
     */
    public String getLicense_path() {
        return license_path;
    }

    public void setLicense_path(String license_path) {
        this.license_path = license_path;
    }

    /**
     * Present here and not in Response223_EwIsAuditPass.
     */
    public String getOwned_group_name() {
        return owned_group_name;
    }

    /**
     * Overwrites the name without touching owned_group_id.
     */
    public void setOwned_group_name(String owned_group_name) {
        this.owned_group_name = owned_group_name;
    }
}
