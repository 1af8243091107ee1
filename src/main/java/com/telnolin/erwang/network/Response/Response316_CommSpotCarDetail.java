/*
 * Holds one spot-car detail on top of NumResponse: trim text, the chassis tail digits, two coded
 * type fields and a CommSpotCarDetailObj list. Every scalar is a String, including the coded
 * chassis_type and video_type, so those codes arrive and leave as text. It matches
 * Response316_DistSpotCarDetail field for field and differs only in the list's element type.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response316_CommSpotCarDetail extends NumResponse {
    private String trim_info;
    private String chassis_numbe;   //底盘号的后4位
    /**
     * The codes are text such as "1" or "2"; a null or any other value passes through unchecked.
     */
    private String chassis_type;   //1：整车证，2：行驶证
    private String video_type;   //视频类型（1:快拍 2：高清拍照）
    private List<CommSpotCarDetailObj> list;

    public String getTrim_info() {
        return trim_info;
    }

    public void setTrim_info(String trim_info) {
        this.trim_info = trim_info;
    }

    public String getChassis_numbe() {
        return chassis_numbe;
    }

    public void setChassis_numbe(String chassis_numbe) {
        this.chassis_numbe = chassis_numbe;
    }

    public String getChassis_type() {
        return chassis_type;
    }

    public void setChassis_type(String chassis_type) {
        this.chassis_type = chassis_type;
    }

    public String getVideo_type() {
        return video_type;
    }

    public void setVideo_type(String video_type) {
        this.video_type = video_type;
    }

    public List<CommSpotCarDetailObj> getList() {
        return list;
    }

    public void setList(List<CommSpotCarDetailObj> list) {
        this.list = list;
    }
}
