/*
 * Plain data holder for one cooperating listing row: a link id, an id, a name, an address,
 * operator name and phone, an integer bank count and an apply time as an ApplyTimeObj.
 */
package com.telnolin.erwang.network.Response;

public class CooperateEwListObj {
    /**
     * distributor_ew_id and ew_id are two distinct String ids, each with its own accessors.
     */
    private String distributor_ew_id;
    private String ew_id;
    private String ew_name;
    private String ew_address;
    /**
     * The accessors for operator_name and operator_tel are named getEw_operator_name,
     * setEw_operator_name, getEw_operator_tel and setEw_operator_tel. Anything that works from
     * bean property names therefore sees ew_operator_name and ew_operator_tel, not the field
     * names.
     */
    private String operator_name;
    private String operator_tel;
    /**
     * Primitive int that defaults to 0 when unset.
     */
    private int bank_num;
    /**
     * An ApplyTimeObj, while AllEwListObj holds the same-named field as a TimeObj.
     */
    private ApplyTimeObj apply_time;

    public String getDistributor_ew_id() {
        return distributor_ew_id;
    }

    public void setDistributor_ew_id(String distributor_ew_id) {
        this.distributor_ew_id = distributor_ew_id;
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

    public String getEw_address() {
        return ew_address;
    }

    public void setEw_address(String ew_address) {
        this.ew_address = ew_address;
    }

    /**
     * Reads the operator_name field despite the ew_ prefix in the method name.
     */
    public String getEw_operator_name() {
        return operator_name;
    }

    public void setEw_operator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getEw_operator_tel() {
        return operator_tel;
    }

    public void setEw_operator_tel(String operator_tel) {
        this.operator_tel = operator_tel;
    }

    public int getBank_num() {
        return bank_num;
    }

    public void setBank_num(int bank_num) {
        this.bank_num = bank_num;
    }

    public ApplyTimeObj getApply_time() {
        return apply_time;
    }

    public void setApply_time(ApplyTimeObj apply_time) {
        this.apply_time = apply_time;
    }
}
