/*
 * Holds one vehicle exchange application row: its ID, an ApplyTimeObj time, the individual name
 * and a remark, with plain getters and setters.
 */
package com.telnolin.erwang.network.Response;

/**
 * 车辆交换申请Object
 */

public class ExchangeApplyListObj {
    private String apply_id;// 	车辆交换申请id
    /**
     * An ApplyTimeObj rather than a String, unlike apply_time in ExchangeApplyListObj2, and null
     * until set.
     */
    private ApplyTimeObj apply_time;// 	申请时间
    private String ew_name;// 	个体名称
    private String remark;// 	申请备注

    public String getApply_id() {
        return apply_id;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public ApplyTimeObj getApply_time() {
        return apply_time;
    }

    public void setApply_time(ApplyTimeObj apply_time) {
        this.apply_time = apply_time;
    }

    public String getEw_name() {
        return ew_name;
    }

    public void setEw_name(String ew_name) {
        this.ew_name = ew_name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
