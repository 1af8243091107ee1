/*
 * Describes a sold car waiting for audit: bank, distributor, location, price,
 * supplementary-material state, car facts, two timestamps and status flags. It implements
 * Serializable, so it can travel where Java serialization is used, such as an Intent extra.
 * Serializing it also writes both TimeObj fields, so those must be serializable too or writing
 * fails.
 */
package com.telnolin.erwang.network.Response;

import java.io.Serializable;

public class SoldWaitAuditObj implements Serializable {

    private String id;
    private String bankName;
    private String distributorName;
    private String locationName;
    /**
     * A double, so sums of prices can pick up binary rounding; format with a fixed scale before
     * showing it as money.
     */
    private double carPrice;//车辆售价
    /**
     * Values outside 0 to 4 are accepted here unchanged, so any mapping from code to text receives
     * them as they arrive.
     */
    private int additionStatus;//补充材料状态 0：补充成功，1：补充待审核，2：补充不通过，3：未逾期，4：逾期待补充材料
    private String chassis;//底盘号
    private String brandName;//车款名称
    private int carKeys;//钥匙数量
    private String color;//车辆颜色

    /**
     * Null when the reply omits it, and the same holds for soldConfirmTime below.
     */
    private TimeObj soldApplyTime;//回款申请时间
    private TimeObj soldConfirmTime;//确认自售时间



    /**
     * Defaults to 0 when the key is absent, which reads as finished under the codes above, so a
     * missing key and a finished car look the same.
     */
    private int status;//车辆状态 0：用于已办结，1用于审核中
    /**
     * An int that stays 0, meaning not, when the reply leaves it out.
     */
    private int gstype;//是否是马上拥有 0：不是，1：是

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public double getCarPrice() {
        return carPrice;
    }

    public void setCarPrice(double carPrice) {
        this.carPrice = carPrice;
    }

    public int getAdditionStatus() {
        return additionStatus;
    }

    public void setAdditionStatus(int additionStatus) {
        this.additionStatus = additionStatus;
    }

    public String getChassis() {
        return chassis;
    }

    public void setChassis(String chassis) {
        this.chassis = chassis;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getCarKeys() {
        return carKeys;
    }

    public void setCarKeys(int carKeys) {
        this.carKeys = carKeys;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public TimeObj getSoldApplyTime() {
        return soldApplyTime;
    }

    public void setSoldApplyTime(TimeObj soldApplyTime) {
        this.soldApplyTime = soldApplyTime;
    }

    public TimeObj getSoldConfirmTime() {
        return soldConfirmTime;
    }

    public void setSoldConfirmTime(TimeObj soldConfirmTime) {
        this.soldConfirmTime = soldConfirmTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getGstype() {
        return gstype;
    }

    public void setGstype(int gstype) {
        this.gstype = gstype;
    }


}
