/*
 * Holds one task header on top of CYTResponse (an id, names, a serial name, a money amount, a
 * count and a date range) together with a list of EwBankTaskInfoObj rows.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response352_EwBankTaskInfo extends CYTResponse {

    private String id;
    private String ewName;
    private String bankName;
    private String fldSerialName;
    /**
     * A double that defaults to 0.0 when unset; it is not computed from list in this class, and
     * nothing keeps it in step with the rows.
     */
    private double moveMoney;
    /**
     * Likewise set independently of list, so it need not equal list.size().
     */
    private int moveNum;
    /**
     * startdate and enddate are raw strings; there is no parsing here and no check that the start
     * comes before the end.
     */
    private String startdate;
    private String enddate;
    private List<EwBankTaskInfoObj> list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEwName() {
        return ewName;
    }

    public void setEwName(String ewName) {
        this.ewName = ewName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getFldSerialName() {
        return fldSerialName;
    }

    public void setFldSerialName(String fldSerialName) {
        this.fldSerialName = fldSerialName;
    }

    public double getMoveMoney() {
        return moveMoney;
    }

    public void setMoveMoney(double moveMoney) {
        this.moveMoney = moveMoney;
    }

    public int getMoveNum() {
        return moveNum;
    }

    public void setMoveNum(int moveNum) {
        this.moveNum = moveNum;
    }

    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public List<EwBankTaskInfoObj> getList() {
        return list;
    }

    public void setList(List<EwBankTaskInfoObj> list) {
        this.list = list;
    }

}
