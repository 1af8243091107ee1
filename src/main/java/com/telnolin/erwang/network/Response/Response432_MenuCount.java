/*
 * Holds nine independent string values on top of CYTResponse, each with a plain getter and setter;
 * none is computed here, and none depends on another.
 */
package com.telnolin.erwang.network.Response;

public class Response432_MenuCount extends CYTResponse {

    /**
     * All nine fields are Strings, so a caller that needs a number must parse the value and handle
     * null, empty or non-numeric text; for example, Integer.parseInt("3") gives 3, while parsing
     * null throws NumberFormatException.
     */
    private String ewFirstAuditList;
    private String ewLastAuditList;
    /**
     * Plain text like the rest, and nothing ties it to the other eight values.
     */
    private String threeAgreement;
    private String bondAudit;
    private String statementWaitConfirm;
    private String exceptionTrace;
    private String moveWaitAudit;
    private String showWaitAudit;
    /**
     * An unset field reads as null rather than "0", so code that shows zero must supply its own
     * default.
     */
    private String soldWaitAudit;

    public String getEwFirstAuditList() {
        return ewFirstAuditList;
    }

    public void setEwFirstAuditList(String ewFirstAuditList) {
        this.ewFirstAuditList = ewFirstAuditList;
    }

    public String getEwLastAuditList() {
        return ewLastAuditList;
    }

    public void setEwLastAuditList(String ewLastAuditList) {
        this.ewLastAuditList = ewLastAuditList;
    }

    public String getThreeAgreement() {
        return threeAgreement;
    }

    public void setThreeAgreement(String threeAgreement) {
        this.threeAgreement = threeAgreement;
    }

    public String getBondAudit() {
        return bondAudit;
    }

    public void setBondAudit(String bondAudit) {
        this.bondAudit = bondAudit;
    }

    public String getStatementWaitConfirm() {
        return statementWaitConfirm;
    }

    public void setStatementWaitConfirm(String statementWaitConfirm) {
        this.statementWaitConfirm = statementWaitConfirm;
    }

    public String getExceptionTrace() {
        return exceptionTrace;
    }

    public void setExceptionTrace(String exceptionTrace) {
        this.exceptionTrace = exceptionTrace;
    }

    public String getMoveWaitAudit() {
        return moveWaitAudit;
    }

    public void setMoveWaitAudit(String moveWaitAudit) {
        this.moveWaitAudit = moveWaitAudit;
    }

    public String getShowWaitAudit() {
        return showWaitAudit;
    }

    public void setShowWaitAudit(String showWaitAudit) {
        this.showWaitAudit = showWaitAudit;
    }

    public String getSoldWaitAudit() {
        return soldWaitAudit;
    }

    public void setSoldWaitAudit(String soldWaitAudit) {
        this.soldWaitAudit = soldWaitAudit;
    }
}
