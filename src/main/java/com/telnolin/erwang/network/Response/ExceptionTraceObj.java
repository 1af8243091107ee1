/*
 * Carries one exception-trace record for a car: the record and source-table IDs, pass flag, table
 * type, car ID and chassis, the bank, location, brand and dealer names, and a remark. It is
 * Serializable with only int and String fields, so it can be serialized whole; it has no logic
 * beyond getters and setters.
 */
package com.telnolin.erwang.network.Response;

import java.io.Serializable;

public class ExceptionTraceObj implements Serializable  {
    /**
     * Unlike the snake_case fields of most sibling classes these are camelCase, so a mapper that
     * matches keys by field name, such as Gson without annotations, binds spottestId, not
     * spottest_id.
     */
    private int id;// 	:	异常表	ID
    private String spottestId;//	:	oatest表id
    /**
     * Left unset, notPassFlag reads 0, which its own comment treats as not passed, so a missing
     * value can't be told from a real 0.
     */
    private int notPassFlag;//	:	0	未通过 1	一次通过
    private int spottestType;//	:	oatest表类型  1 代表分布式oatest表 2 代表大oatest表
    private String taskId;//	:	无需使用
    private int carId;//	:	车辆id
    private String bankName;//	:	银行名称
    private String locationName;//	:	地点名称
    private String brandName;//	:	品牌名称
    private String distributorName;//	:	经销商名
    private String chassis;//	:	车架号
    private String remark;//	:	未通过原因

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSpottestId() {
        return spottestId;
    }

    public void setSpottestId(String spottestId) {
        this.spottestId = spottestId;
    }

    public int getNotPassFlag() {
        return notPassFlag;
    }

    public void setNotPassFlag(int notPassFlag) {
        this.notPassFlag = notPassFlag;
    }

    public int getSpottestType() {
        return spottestType;
    }

    public void setSpottestType(int spottestType) {
        this.spottestType = spottestType;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String getChassis() {
        return chassis;
    }

    public void setChassis(String chassis) {
        this.chassis = chassis;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
