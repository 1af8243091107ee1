/*
 * Holds one per-chassis line of a vehicle exchange application: the line ID, dealer name, chassis,
 * old and new trim values, an apply time as text and a read flag, with plain getters and setters.
 */
package com.telnolin.erwang.network.Response;

/**
 * 车辆交换申请Object
 */

public class ExchangeApplyListObj2 {
    private String id;//车辆交换申请按照车架号建立的id
    private String distributor_name;// 	列表第二行经销商名
    private String chassis;// 	列表第二行车架号
    private String old_fld_trim;// 	列表第二行交换原因
    private String new_fld_trim;// 	列表第二行 车型编码
    /**
     * Plain text here, so parsing or formatting a date is left to the caller.
     */
    private String apply_time;// 	列表第二行 申请时间
    /**
     * readflag is an int that reads 0 when never set, which counts as unread, so a missing value
     * shows as unread.
     */
    private int readflag;// 	已读标志，1为已读，0为未读

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDistributor_name() {
        return distributor_name;
    }

    public void setDistributor_name(String distributor_name) {
        this.distributor_name = distributor_name;
    }

    public String getChassis() {
        return chassis;
    }

    public void setChassis(String chassis) {
        this.chassis = chassis;
    }

    public String getOld_fld_trim() {
        return old_fld_trim;
    }

    public void setOld_fld_trim(String old_fld_trim) {
        this.old_fld_trim = old_fld_trim;
    }

    public String getNew_fld_trim() {
        return new_fld_trim;
    }

    public void setNew_fld_trim(String new_fld_trim) {
        this.new_fld_trim = new_fld_trim;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public int getReadflag() {
        return readflag;
    }

    public void setReadflag(int readflag) {
        this.readflag = readflag;
    }
}
