/*
 * Holds one potential ew record as a flat set of fields on top of CYTResponse. The fields cover
 * identifiers, names, addresses, contact details, file references and three int status values.
 * Each field has a plain get/set pair that does no checking, so any value, including null, is
 * stored as given.
 */
package com.telnolin.erwang.network.Response;

public class Response1_PotentialEwDetail extends CYTResponse{
    private String ew_id;
    /**
     * ew_num is an int and ew_id is a String, stored separately, and nothing here keeps them in
     * step.
     */
    private int ew_num;
    private String ew_name;
    /**
     * The accessor names repeat these field names letter for letter, so renaming a field means
     * changing its field, getter and setter together.
     */
    private String business_lisense;
    private String lisence_file;
    private String cooperation_name;
    private String business_address;
    private String ew_address;
    private String ew_manager_name;
    /**
     * Phone and ID numbers are kept as Strings, so leading zeros, letters and separators come back
     * unchanged.
     */
    private String ew_manager_tel;
    private String ew_manager_idnum;
    private String ew_operator_name;
    private String ew_operator_tel;
    /**
     * cooperation_nature, step_num and status are ints that default to 0, so an unset value reads
     * the same as a stored 0.
     */
    private int cooperation_nature;

    /**
     * The file fields hold Strings only; the class does not load, check or open whatever they
     * refer to.
     */
    private String storephoto_file;
    private String storevideo_file;

    /**
     * step_num and status are independent ints, and no method here checks that a given status fits
     * a given step.
     */
    private int step_num;
    private int status;

    /**
     * The accessors for ew_num, step_num and status come first, and the rest follow the order of
     * the fields.
     */
    public int getEw_num() {
        return ew_num;
    }

    public void setEw_num(int ew_num) {
        this.ew_num = ew_num;
    }

    public int getStep_num() {
        return step_num;
    }

    public void setStep_num(int step_num) {
        this.step_num = step_num;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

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

    public String getBusiness_lisense() {
        return business_lisense;
    }

    public void setBusiness_lisense(String business_lisense) {
        this.business_lisense = business_lisense;
    }

    public String getLisence_file() {
        return lisence_file;
    }

    public void setLisence_file(String lisence_file) {
        this.lisence_file = lisence_file;
    }

    public String getCooperation_name() {
        return cooperation_name;
    }

    public void setCooperation_name(String cooperation_name) {
        this.cooperation_name = cooperation_name;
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

    public String getEw_manager_tel() {
        return ew_manager_tel;
    }

    public void setEw_manager_tel(String ew_manager_tel) {
        this.ew_manager_tel = ew_manager_tel;
    }

    public String getEw_manager_idnum() {
        return ew_manager_idnum;
    }

    public void setEw_manager_idnum(String ew_manager_idnum) {
        this.ew_manager_idnum = ew_manager_idnum;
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

    public int getCooperation_nature() {
        return cooperation_nature;
    }

    public void setCooperation_nature(int cooperation_nature) {
        this.cooperation_nature = cooperation_nature;
    }

    public String getStorephoto_file() {
        return storephoto_file;
    }

    public void setStorephoto_file(String storephoto_file) {
        this.storephoto_file = storephoto_file;
    }

    public String getStorevideo_file() {
        return storevideo_file;
    }

    public void setStorevideo_file(String storevideo_file) {
        this.storevideo_file = storevideo_file;
    }
}
