/*
 * Holds one entry of a bank-relationship list: bank identity, deposit amount, applicant names and
 * several integer flags, all read back through getters. It is Serializable, so an instance can go
 * through Java object serialization as a whole; each of its fields is a String, int or double.
 */
package com.telnolin.erwang.network.Response;

import java.io.Serializable;

public class EwRelationhandleListObj implements Serializable {
    private String ew_bank_id;// 	ew_bank表主键
    private String bank_id;//银行id
    private String bank_name;// 银行名称
    /**
     * As a double this holds binary approximations, so sums such as 0.1 + 0.2 come out as
     * 0.30000000000000004; round or format before showing or comparing amounts.
     */
    private double deposit_amount;//保证金数额

    /**
     * Like bank_id and deposit_amount, this field has only a getter, so code outside the class can
     * read it but never assign it.
     */
    private int is_cancel;//是否展示终止关系保障金 1代表展示此选项

    private int courier_number_status;//	员司运单号展示状态：1：有身份证风采照，邮寄地址，未上传员司运单号，需要展示保证金退回页面的上传员司运单号；



    public String getBank_id() {
        return bank_id;
    }

    public double getDeposit_amount() {
        return deposit_amount;
    }

    public int getIs_cancel() {
        return is_cancel;
    }

    public int getCourier_number_status() {
        return courier_number_status;
    }

    public void setCourier_number_status(int courier_number_status) {
        this.courier_number_status = courier_number_status;
    }

    public String getEw_bank_id() {
        return ew_bank_id;
    }

    public void setEw_bank_id(String ew_bank_id) {
        this.ew_bank_id = ew_bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    private String distributor_name;// 经销商名称


    private String ew_name;// 个体名称

    /**
     * Kept as a String, so any arithmetic on it needs parsing first, and a null or non-numeric
     * value makes that parse throw.
     */
    private String fld_serial;// 已占用资金额度

    private String apply_time;// 申请时间

    /**
     * Left unset, status reads 0, which is none of the codes 1 to 4 listed beside it, so a check
     * expecting one of them falls through.
     */
    private int status;// 1:申请中 2:已通过(终止) 3:已拒绝（不通过）4激活


    private int exists_bond;//保证金文件上传按钮状态。0即展示灰色不可点击状态 变更申请被驳回后状态为1 变更申请被行方过程中为0


    public String getDistributor_name() {
        return distributor_name;
    }

    public void setDistributor_name(String distributor_name) {
        this.distributor_name = distributor_name;
    }

    public String getEw_name() {
        return ew_name;
    }

    public void setEw_name(String ew_name) {
        this.ew_name = ew_name;
    }

    public String getFld_serial() {
        return fld_serial;
    }

    public void setFld_serial(String fld_serial) {
        this.fld_serial = fld_serial;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getExists_bond() {
        return exists_bond;
    }

    public void setExists_bond(int exists_bond) {
        this.exists_bond = exists_bond;
    }

    /**
     * Prints nine of the twelve fields; bank_id, deposit_amount and is_cancel do not appear, so
     * log output alone can't show them.
     */
    @Override
    public String toString() {
        return "EwRelationhandleListObj{" +
                "ew_bank_id='" + ew_bank_id + '\'' +
                ", bank_name='" + bank_name + '\'' +
                ", distributor_name='" + distributor_name + '\'' +
                ", ew_name='" + ew_name + '\'' +
                ", fld_serial='" + fld_serial + '\'' +
                ", apply_time='" + apply_time + '\'' +
                ", status=" + status +
                ", courier_number_status=" + courier_number_status +
                ", exists_bond=" + exists_bond +
                '}';
    }
}
