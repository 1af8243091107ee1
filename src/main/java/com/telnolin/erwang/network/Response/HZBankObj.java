/*
 * Holds one bank-and-brand entry with its application status, cross-location limit and fee,
 * effective time, display flags and two photo lists. Gson is in use here: @SerializedName maps the
 * JSON keys is_first and can_cancel_continue onto camelCase fields, while the other fields bind by
 * their own names. Several int flags use 1 to show an option and 0 to hide it, and Gson leaves a
 * field at its default when its key is absent, so a missing flag reads 0 and hides the option.
 */
package com.telnolin.erwang.network.Response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * HZbank
 */
public class HZBankObj implements Serializable {
    private String ew_bank_id;//oa系统ew_bank表的id，提交请求的时候需要加上
    private String bank_id;//银行id


    private String bank_name;//银行名称
    private String brand_id;//品牌id
    private String brand_name;//品牌名称
    /**
     * Reads 0 if never set, matching none of the codes 1 to 3.
     */
    private int status;//1:申请中 2:通过 3：拒绝


    private int move_num;//可异地申请数
    /**
     * A double, so fees such as 0.1 + 0.2 sum to 0.30000000000000004; round or format before
     * display.
     */
    private double move_money;//异地手续费列表第一行显示的内容数字（结尾有半角冒号）

    private ApplyTimeObj affect_time;//	生效时间
    private int is_exception;//	0 为不显示评价异常 1为显示评价异常
    private int is_confirm_receipt;//	0 为不显示确认收车按钮 1为显示确认收车按钮
    private int chain_store;//1代表连锁店

    private int courier_number_status;//0为示员司运单号上传状态


    private int movecontrol;//1为允许查询某个网点到另一个网点的手续费


    /**
     * move_control_type, isFirst, canCancelContinue, is_cancel, movecontrol and contractPhotoList
     * have getters but no setters, so outside this class they can only be read.
     */
    private int move_control_type;//1:同品牌异网点,2:不同品牌异网点，3:不同品牌同网点 4:表示异地无美易花

    private int is_cancel;//1表示可以申请终止合作


    /**
     * Without these annotations Gson would look for keys named isFirst and canCancelContinue; with
     * them the keys is_first and can_cancel_continue fill the two fields.
     */
    @SerializedName("is_first")
    private int isFirst;
//    本地新增字段
@SerializedName("can_cancel_continue")
    private int canCancelContinue;
    /**
     * Both photo lists are null until set or filled from JSON, so iterating them without a null
     * check throws NullPointerException.
     */
    private List<AdditionalPhotoListObj> additionalPhotoList;//额外照片列表
    private List<AdditionalPhotoListObj> contractPhotoList;//合同照列表

    public int getMove_control_type() {
        return move_control_type;
    }

    public List<AdditionalPhotoListObj> getContractPhotoList() {
        return contractPhotoList;
    }

    public int getCanCancelContinue() {
        return canCancelContinue;
    }


    public int getIsFirst() {
        return isFirst;
    }

    public int getIs_cancel() {
        return is_cancel;
    }

    public List<AdditionalPhotoListObj> getAdditionalPhotoList() {
        return additionalPhotoList;
    }

    public void setAdditionalPhotoList(List<AdditionalPhotoListObj> additionalPhotoList) {
        this.additionalPhotoList = additionalPhotoList;
    }

    public int getChain_store() {
        return chain_store;
    }

    public void setChain_store(int chain_store) {
        this.chain_store = chain_store;
    }

    public int getIs_confirm_receipt() {
        return is_confirm_receipt;
    }

    public void setIs_confirm_receipt(int is_confirm_receipt) {
        this.is_confirm_receipt = is_confirm_receipt;
    }

    public int getIs_exception() {
        return is_exception;
    }

    public void setIs_exception(int is_exception) {
        this.is_exception = is_exception;
    }

    public int getMovecontrol() {
        return movecontrol;
    }

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getEw_bank_id() {
        return ew_bank_id;
    }

    public void setEw_bank_id(String ew_bank_id) {
        this.ew_bank_id = ew_bank_id;
    }

    public int getMove_num() {
        return move_num;
    }

    public void setMove_num(int move_num) {
        this.move_num = move_num;
    }

    public double getMove_money() {
        return move_money;
    }

    public void setMove_money(double move_money) {
        this.move_money = move_money;
    }

    public ApplyTimeObj getAffect_time() {
        return affect_time;
    }

    public void setAffect_time(ApplyTimeObj affect_time) {
        this.affect_time = affect_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCourier_number_status(int courier_number_status) {
        this.courier_number_status = courier_number_status;
    }

    public int getCourier_number_status() {
        return courier_number_status;
    }
}
