/*
 * Carries a detail record for one ew_name entry under a distributor. It holds names, a visit date
 * range as text, a deposit amount, three 0/1 flags, a logistics number and two lists. Both lists
 * share the element type EwBankDetailObj1, so only the field and accessor used tell list1 from
 * list2. Nothing is checked when a value is set.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response28_EwBankDetail extends CYTResponse {
    private String distributor_name;   //经销商名称(String)
    private String ew_name;   //二网名称(String)
    /**
     * Start and end are separate strings; nothing here checks that the start comes before the end
     * or that either one parses as a date.
     */
    private String startdate;   //拜访日期--开始时间(String)
    private String enddate;   //拜访日期--结束时间(String)
    private double deposit_amount;   //已加保保证金(double)
    /**
     * This int and the next two hold 0 or 1 per their comments; an unset field defaults to 0 and
     * so reads the same as "none".
     */
    private int move_num;   //动销方案(int  0：无 1：有)
    private String express_num;   //物流单号(String)
    private int contract_num;   //协议拍摄(int 0：无 1：有)
    private int statement_num;   //对账文件(int 0：无 1：有)

    /**
     * Both list getters return the stored references directly, so callers share any later changes,
     * and either list may be null when it was never set.
     */
    private List<EwBankDetailObj1> list1; //列表
    private List<EwBankDetailObj1> list2; //推广记录

    public String getDistributor_name() {
        return distributor_name;
    }

    public void setDistributor_name(String distributor_name) {
        this.distributor_name = distributor_name;
    }

    public String getEw_name() {
        return ew_name;
    }

    public void setEw_name(String ew_name) {
        this.ew_name = ew_name;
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

    public double getDeposit_amount() {
        return deposit_amount;
    }

    public void setDeposit_amount(double deposit_amount) {
        this.deposit_amount = deposit_amount;
    }

    public int getMove_num() {
        return move_num;
    }

    public void setMove_num(int move_num) {
        this.move_num = move_num;
    }

    public String getExpress_num() {
        return express_num;
    }

    public void setExpress_num(String express_num) {
        this.express_num = express_num;
    }

    public int getContract_num() {
        return contract_num;
    }

    public void setContract_num(int contract_num) {
        this.contract_num = contract_num;
    }

    public int getStatement_num() {
        return statement_num;
    }

    public void setStatement_num(int statement_num) {
        this.statement_num = statement_num;
    }

    public List<EwBankDetailObj1> getList1() {
        return list1;
    }

    public void setList1(List<EwBankDetailObj1> list1) {
        this.list1 = list1;
    }

    public List<EwBankDetailObj1> getList2() {
        return list2;
    }

    public void setList2(List<EwBankDetailObj1> list2) {
        this.list2 = list2;
    }
}
