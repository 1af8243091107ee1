/*
 * Holds one detail record on top of CYTResponse. It has distributor and bank names, three int
 * flags, a start date and an end date kept as Strings, a double deposit amount, two int counts and
 * a list of EwBankDetailObj items.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response13_EwBankDetail extends CYTResponse {
    private String distributor_name;
    private String bank_name;
    /**
     * Int fields read as 0 until they are set, so an unset statement, statementphoto or
     * ewreview_doubleflag looks the same as a stored 0.
     */
    private int statement;
    private int statementphoto;
    private int ewreview_doubleflag;
    /**
     * Dates are kept as text and never parsed here, so nothing checks their format or that
     * startdate comes before enddate.
     */
    private String startdate;
    private String enddate;
    /**
     * A double stores amounts in binary floating point, so a value such as 0.1 is held inexactly
     * and sums can drift in the last digits. Round the amount before showing it.
     */
    private double deposit_amount;
    /**
     * move_num and contract_num are stored apart from the list, and nothing compares them with its
     * size.
     */
    private int move_num;
    private int contract_num;
    private List<EwBankDetailObj> list;

    public String getDistributor_name() {
        return distributor_name;
    }

    public void setDistributor_name(String distributor_name) {
        this.distributor_name = distributor_name;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public int getStatement() {
        return statement;
    }

    public void setStatement(int statement) {
        this.statement = statement;
    }

    public int getStatementphoto() {
        return statementphoto;
    }

    public void setStatementphoto(int statementphoto) {
        this.statementphoto = statementphoto;
    }

    public int getEwreview_doubleflag() {
        return ewreview_doubleflag;
    }

    public void setEwreview_doubleflag(int ewreview_doubleflag) {
        this.ewreview_doubleflag = ewreview_doubleflag;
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

    public int getContract_num() {
        return contract_num;
    }

    public void setContract_num(int contract_num) {
        this.contract_num = contract_num;
    }

    public List<EwBankDetailObj> getList() {
        return list;
    }

    public void setList(List<EwBankDetailObj> list) {
        this.list = list;
    }
}
