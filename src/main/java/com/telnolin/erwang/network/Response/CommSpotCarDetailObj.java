package com.telnolin.erwang.network.Response;

/**
 * One photo item of a spot check: code is the photo code, desc its label.
 */
public class CommSpotCarDetailObj {
    private int code;
    private String desc;
    private String remark;
    private int spotphoto_id;

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getRemark() {
        return remark;
    }

    public int getSpotphoto_id() {
        return spotphoto_id;
    }
}
