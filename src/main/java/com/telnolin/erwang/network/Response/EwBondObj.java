/*
 * Holds a distributor's bond account: amount, names, save date, bond type, bank, task and
 * chain-store flags, per-car amount, account id and expiry status, with plain accessors. Unlike
 * its neighbours it uses camelCase names for most fields, so they differ from the snake_case keys
 * used by the other classes here.
 */
package com.telnolin.erwang.network.Response;

import java.io.Serializable;

public class EwBondObj implements Serializable {

    private double bond;//保证金金额
    private String distributorName;//经销商名称
    private String brandName;//品牌
    private String saveDate;//存入时间
    /**
     * An unset bondType is 0, the bank-bond case, so it can't be told apart from a record set to
     * 0.
     */
    private int bondType;//存入类型 0 银行保证金  1 抵押车保证金 2 首笔保证金
    private String bankName;//开户行
    /**
     * Any positive count, such as 3, means a task exists, so test with > 0 rather than == 1.
     */
    private int existsTask;//存在移库任务  0 否   >0 是
    private double each_money;//单台保证款
    private int isChainStore;//是否是连锁店  0 否   1 是
    private String ew_bank_id;//具体账号ID
    /**
     * An unset status stays 0, the normal case, so a record missing this value never reads as
     * expired.
     */
    private int status;// 该账号是否已过期 -1 过期   0 正常

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getEw_bank_id() {
        return ew_bank_id;
    }

    public void setEw_bank_id(String ew_bank_id) {
        this.ew_bank_id = ew_bank_id;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public double getBond() {
        return bond;
    }

    public void setBond(double bond) {
        this.bond = bond;
    }

    public int getBondType() {
        return bondType;
    }

    public void setBondType(int bondType) {
        this.bondType = bondType;
    }

    public void setSaveDate(String saveDate) {
        this.saveDate = saveDate;
    }

    public String getSaveDate() {
        return saveDate;
    }

    public int getExistsTask() {
        return existsTask;
    }

    public void setExistsTask(int existsTask) {
        this.existsTask = existsTask;
    }

    public double getEach_money() {
        return each_money;
    }

    public void setEach_money(double each_money) {
        this.each_money = each_money;
    }

    public int getIsChainStore() {
        return isChainStore;
    }

    public void setIsChainStore(int isChainStore) {
        this.isChainStore = isChainStore;
    }
}
