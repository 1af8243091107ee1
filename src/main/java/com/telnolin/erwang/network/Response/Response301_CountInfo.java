/*
 * Holds twelve counters on top of CYTResponse, one per work category such as visits, car photos,
 * exception work orders and repair work orders. Every counter is stored and returned as a String.
 * A caller that needs arithmetic or a comparison must parse the value and handle null or
 * non-numeric text itself; the class only stores values and hands them back.
 */
package com.telnolin.erwang.network.Response;

public class Response301_CountInfo extends CYTResponse {
    /**
     * All twelve fields default to null, not "0", until set, so a screen that shows them directly
     * may print null.
     */
    private String spottest_num;   //拜访
    private String carphoto_num;   //拍车
    private String ewspot_num;   //二网看车
    private String exception_num;   //异常工单
    private String pledgecar_num;   //入库
    private String selfcar_num;   //授权
    private String movecar_num;   //收车
    private String showcar_num;   //上报
    private String ewmanage_num;   //二网培育
    private String movecredit_num;   //动销指标
    private String deposit_num;   //保证金
    /**
     * Treated the same as the counters above: Integer.parseInt on a null value here throws
     * NumberFormatException.
     */
    private String remake_num;// 返修工单

    public String getSpottest_num() {
        return spottest_num;
    }

    public void setSpottest_num(String spottest_num) {
        this.spottest_num = spottest_num;
    }

    public String getCarphoto_num() {
        return carphoto_num;
    }

    public void setCarphoto_num(String carphoto_num) {
        this.carphoto_num = carphoto_num;
    }

    public String getEwspot_num() {
        return ewspot_num;
    }

    public void setEwspot_num(String ewspot_num) {
        this.ewspot_num = ewspot_num;
    }

    public String getException_num() {
        return exception_num;
    }

    public void setException_num(String exception_num) {
        this.exception_num = exception_num;
    }

    public String getPledgecar_num() {
        return pledgecar_num;
    }

    public void setPledgecar_num(String pledgecar_num) {
        this.pledgecar_num = pledgecar_num;
    }

    public String getSelfcar_num() {
        return selfcar_num;
    }

    public void setSelfcar_num(String selfcar_num) {
        this.selfcar_num = selfcar_num;
    }

    public String getMovecar_num() {
        return movecar_num;
    }

    public void setMovecar_num(String movecar_num) {
        this.movecar_num = movecar_num;
    }

    public String getShowcar_num() {
        return showcar_num;
    }

    public void setShowcar_num(String showcar_num) {
        this.showcar_num = showcar_num;
    }

    public String getEwmanage_num() {
        return ewmanage_num;
    }

    public void setEwmanage_num(String ewmanage_num) {
        this.ewmanage_num = ewmanage_num;
    }

    public String getMovecredit_num() {
        return movecredit_num;
    }

    public void setMovecredit_num(String movecredit_num) {
        this.movecredit_num = movecredit_num;
    }

    public String getDeposit_num() {
        return deposit_num;
    }

    public void setDeposit_num(String deposit_num) {
        this.deposit_num = deposit_num;
    }

    public String getRemake_num() {
        return remake_num;
    }

    public void setRemake_num(String remake_num) {
        this.remake_num = remake_num;
    }
}
