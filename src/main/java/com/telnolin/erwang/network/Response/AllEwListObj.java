/*
 * Plain data holder for one listing row: string id, name, address and operator contact fields, two
 * integer counts, and an apply time held as a TimeObj object rather than a string.
 */
package com.telnolin.erwang.network.Response;

public class AllEwListObj {
    /**
     * The id is kept as a String, so it is compared and passed around as text, not as a number.
     */
    private String ew_id;
    private String ew_name;
    private String ew_address;
    private String operator_name;
    private String operator_tel;
    /**
     * bank_num and chain_store are primitives, so a record whose setters are never called reports
     * 0 rather than null.
     */
    private int bank_num;
    private int chain_store;
    /**
     * This uses TimeObj, while CooperateEwListObj holds its apply_time as an ApplyTimeObj, so the
     * two time objects cannot be swapped between these classes.
     */
    private TimeObj apply_time;

    public TimeObj getApply_time() {
        return apply_time;
    }

    public void setApply_time(TimeObj apply_time) {
        this.apply_time = apply_time;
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

    public int getBank_num() {
        return bank_num;
    }

    public void setBank_num(int bank_num) {
        this.bank_num = bank_num;
    }

    public int getChain_store() {
        return chain_store;
    }

    public void setChain_store(int chain_store) {
        this.chain_store = chain_store;
    }
}
