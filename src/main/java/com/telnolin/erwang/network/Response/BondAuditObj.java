package com.telnolin.erwang.network.Response;

import java.io.Serializable;

/**
 * Plain data holder for one deposit audit record: bank, distributor, name and brand labels, three
 * integer codes, two money amounts and three timestamps kept as Strings. It implements
 * Serializable, so a whole record can be written with Java serialization, and every field type it
 * holds is a String or a primitive.
 */
public class BondAuditObj implements Serializable {
  private String id;
  private String bankName;
  private String distributorName;
  private String ewName;
  private String brandName;
  /**
   * Integer code. This class defines no constants for it, so whatever reads it must know the
   * meaning of each value.
   */
  private int operationType;
  /**
   * Total amount as a double. It is set independently of eachMoney, and nothing here computes one
   * from the other.
   */
  private double money;
  /**
   * Integer flag or code, 0 by default when never set.
   */
  private int distributorConfirm;
  /**
   * The three timestamps are kept as Strings, so nothing parses or orders them here.
   */
  private String distributorConfirmTime;
  private String ewApplyTime;
  private String bankConfirmTime;
  /**
   * Another integer code with no constants defined in this class.
   */
  private int moneyGetType;
  //单辆车的保证金
  private double eachMoney;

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

  public String getEwName() {
    return ewName;
  }

  public void setEwName(String ewName) {
    this.ewName = ewName;
  }

  public String getBrandName() {
    return brandName;
  }

  public void setBrandName(String brandName) {
    this.brandName = brandName;
  }

  public int getOperationType() {
    return operationType;
  }

  public void setOperationType(int operationType) {
    this.operationType = operationType;
  }

  public double getMoney() {
    return money;
  }

  public void setMoney(double money) {
    this.money = money;
  }

  public int getDistributorConfirm() {
    return distributorConfirm;
  }

  public void setDistributorConfirm(int distributorConfirm) {
    this.distributorConfirm = distributorConfirm;
  }

  public String getDistributorConfirmTime() {
    return distributorConfirmTime;
  }

  public void setDistributorConfirmTime(String distributorConfirmTime) {
    this.distributorConfirmTime = distributorConfirmTime;
  }

  public String getEwApplyTime() {
    return ewApplyTime;
  }

  public void setEwApplyTime(String ewApplyTime) {
    this.ewApplyTime = ewApplyTime;
  }

  public String getBankConfirmTime() {
    return bankConfirmTime;
  }

  public void setBankConfirmTime(String bankConfirmTime) {
    this.bankConfirmTime = bankConfirmTime;
  }

  public int getMoneyGetType() {
    return moneyGetType;
  }

  public void setMoneyGetType(int moneyGetType) {
    this.moneyGetType = moneyGetType;
  }

  public double getEachMoney() {
    return eachMoney;
  }

  public void setEachMoney(double eachMoney) {
    this.eachMoney = eachMoney;
  }
}
