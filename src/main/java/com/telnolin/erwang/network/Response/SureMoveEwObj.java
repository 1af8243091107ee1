/*
 * Describes the 二网 stop on a moving inspection, looked up by spot_id: ids, names, contact, region,
 * address, parking and display figures, site state, stopped flag and status. Its fields follow the
 * DATA object of the sample, so status here is that inner value, separate from the outer reply
 * status.
 */
package com.telnolin.erwang.network.Response;

/**
 * 确认当前二网 车驾处巡检的行程中的二网的信息 根据spot_id
 * <p>
 * {
 * "status": 0,
 * "desc": "请求成功",
 * "DATA": {
 * "ew_id": "6bab894d-2302-c99b-cfee-a1193da7516e", //二网的编号
 * "stopon":0,//移动巡检中的停驶状态，0：行进，1：停驶
 * "ew_name": "徐汇区团建二网点",//二网的的名字
 * "ewOperatorName": "团建二网负责人",//二网负责人的名字
 * "region": "310101",
 * "ewAddress": "",
 * "parkingNum": 23,
 * "displayArea": 23.867,
 * "businessNature": 10,  // 二网的现场状况
 * status:0
 * }
 * }
 */

public class SureMoveEwObj {

    private String ew_id;
    private String ew_name;
    private String ewOperatorName;
    /**
     * Absent from the sample, so it stays null unless the reply sends it; check it before dialling
     * or showing.
     */
    private String ewOperatorTel;
    /**
     * A single code, as in the sample above.
     */
    private String region;        //二网的行政区域
    /**
     * Can be empty, as the sample's "" shows, as well as null, so test for both before display.
     */
    private String ewAddress;    // 二网的城市信息
    /**
     * An int, so a missing key reads as 0 spaces.
     */
    private int parkingNum;   //正常上期车位的数量
    /**
     * A double such as 23.867 in the sample; round it for display, since it can carry more
     * decimals than a screen needs.
     */
    private double displayArea;     //展厅面积
    /**
     * An int code such as 10 in the sample; no range is checked here.
     */
    private int businessNature;   //二网的现场状况
    private int stopon;//移动巡检中的停驶状态，0：行进，1：停驶
    private int status;

    public int getStopon() {
        return stopon;
    }

    public void setStopon(int stopon) {
        this.stopon = stopon;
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

    public String getEwOperatorName() {
        return ewOperatorName;
    }

    public void setEwOperatorName(String ewOperatorName) {
        this.ewOperatorName = ewOperatorName;
    }

    public String getEwOperatorTel() {
        return ewOperatorTel;
    }

    public void setEwOperatorTel(String ewOperatorTel) {
        this.ewOperatorTel = ewOperatorTel;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getEwAddress() {
        return ewAddress;
    }

    public void setEwAddress(String ewAddress) {
        this.ewAddress = ewAddress;
    }

    public int getParkingNum() {
        return parkingNum;
    }

    public void setParkingNum(int parkingNum) {
        this.parkingNum = parkingNum;
    }

    public double getDisplayArea() {
        return displayArea;
    }

    public void setDisplayArea(double displayArea) {
        this.displayArea = displayArea;
    }

    public int getBusinessNature() {
        return businessNature;
    }

    public void setBusinessNature(int businessNature) {
        this.businessNature = businessNature;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
