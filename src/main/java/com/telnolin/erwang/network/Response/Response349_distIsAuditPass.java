/*
 * Holds one audit record about a distributor on top of CYTResponse: identifiers, names and phone
 * numbers for several contacts, addresses, a founding date, two capital amounts and media
 * references. Every field stands alone, with a getter and setter that pass the value in or out
 * unchanged and no checks across fields. String fields are null and numeric fields are zero until
 * set, so callers cannot tell an unset number from a real zero.
 */
package com.telnolin.erwang.network.Response;

public class Response349_distIsAuditPass extends CYTResponse {
    private String audit_id;
    private String distributor_name;
    /**
     * The only int field; it reads 0 when unset, and this class does not define what each value
     * means.
     */
    private int distributor_type;
    /**
     * This id, owned_group_id and automaker_id are all kept as strings, so compare them with
     * equals rather than ==, and do not assume they hold numbers.
     */
    private String area_id;
    private String business_address;
    /**
     * A String, unlike the int distributor_type, so comparisons on this type must be string
     * comparisons.
     */
    private String customer_type;
    private String owned_group_id;
    private String automaker_id;
    private String general_manager_name;
    /**
     * This number, operator_phone and financing_contactor_tel are plain text with no format check.
     */
    private String general_manager_tel;
    private String operator_name;
    private String operator_phone;
    private String financing_contactor_name;
    private String financing_contactor_tel;
    private String corporation_name;
    /**
     * Kept as raw text; any date parsing and format handling is left to callers.
     */
    private String found_date;
    private String register_address;
    /**
     * Nothing relates this value to real_registered_capital, and neither value is checked to be
     * non-negative or ordered against the other.
     */
    private double registered_capital;
    /**
     * Also a double, so when either capital value comes from arithmetic, compare it to
     * registered_capital with a tolerance rather than exact equality.
     */
    private double real_registered_capital;
    /**
     * store_photo and store_video hold strings only; this class does not load the media they refer
     * to.
     */
    private String store_photo;
    private String store_video;
    /**
     * Separate from audit_id and the other ids, and no uniqueness is enforced in this class.
     */
    private String distributor_code;
    /**
     * Plain text rather than an enum, so any value is accepted.
     */
    private String land_type;

    public String getAudit_id() {
        return audit_id;
    }

    public void setAudit_id(String audit_id) {
        this.audit_id = audit_id;
    }

    public String getDistributor_name() {
        return distributor_name;
    }

    public void setDistributor_name(String distributor_name) {
        this.distributor_name = distributor_name;
    }

    public int getDistributor_type() {
        return distributor_type;
    }

    public void setDistributor_type(int distributor_type) {
        this.distributor_type = distributor_type;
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

    public String getCustomer_type() {
        return customer_type;
    }

    public void setCustomer_type(String customer_type) {
        this.customer_type = customer_type;
    }

    public String getOwned_group_id() {
        return owned_group_id;
    }

    public void setOwned_group_id(String owned_group_id) {
        this.owned_group_id = owned_group_id;
    }

    public String getAutomaker_id() {
        return automaker_id;
    }

    public void setAutomaker_id(String automaker_id) {
        this.automaker_id = automaker_id;
    }

    public String getGeneral_manager_name() {
        return general_manager_name;
    }

    public void setGeneral_manager_name(String general_manager_name) {
        this.general_manager_name = general_manager_name;
    }

    public String getGeneral_manager_tel() {
        return general_manager_tel;
    }

    public void setGeneral_manager_tel(String general_manager_tel) {
        this.general_manager_tel = general_manager_tel;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getOperator_phone() {
        return operator_phone;
    }

    public void setOperator_phone(String operator_phone) {
        this.operator_phone = operator_phone;
    }

    public String getFinancing_contactor_name() {
        return financing_contactor_name;
    }

    public void setFinancing_contactor_name(String financing_contactor_name) {
        this.financing_contactor_name = financing_contactor_name;
    }

    public String getFinancing_contactor_tel() {
        return financing_contactor_tel;
    }

    public void setFinancing_contactor_tel(String financing_contactor_tel) {
        this.financing_contactor_tel = financing_contactor_tel;
    }

    public String getCorporation_name() {
        return corporation_name;
    }

    public void setCorporation_name(String corporation_name) {
        this.corporation_name = corporation_name;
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

    public double getRegistered_capital() {
        return registered_capital;
    }

    public void setRegistered_capital(double registered_capital) {
        this.registered_capital = registered_capital;
    }

    public double getReal_registered_capital() {
        return real_registered_capital;
    }

    public void setReal_registered_capital(double real_registered_capital) {
        this.real_registered_capital = real_registered_capital;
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

    public String getDistributor_code() {
        return distributor_code;
    }

    public void setDistributor_code(String distributor_code) {
        this.distributor_code = distributor_code;
    }

    public String getLand_type() {
        return land_type;
    }

    public void setLand_type(String land_type) {
        this.land_type = land_type;
    }
}
