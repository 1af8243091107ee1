/*
 * Holds one spot-car detail on top of NumResponse: trim text, the chassis tail digits, a
 * certificate type code, a video type code and a DistSpotCarDetailObj list. Every scalar is a
 * String, so the codes are stored and compared as text, and the class only stores values and hands
 * them back.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response316_DistSpotCarDetail extends NumResponse {
    private String trim_info;   //车型配置信息
    private String chassis_numbe;   //底盘后四位
    /**
     * A text code, "1" or "2" per the comment; null or other values are kept as given, so callers
     * should compare with equals and handle the rest.
     */
    private String chassis_type;   //证件类型1：整车证，2：行驶证
    private String video_type;   //视频类型（1:快拍 2：高清拍照）
    private List<DistSpotCarDetailObj> list;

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

    public List<DistSpotCarDetailObj> getList() {
        return list;
    }

    public void setList(List<DistSpotCarDetailObj> list) {
        this.list = list;
    }
}
