/*
 * Holds one feedback type as a serializable bean that callers fill through the setters, while only
 * the code and the name can be read back through getters.
 */
package com.telnolin.erwang.model;

import java.io.Serializable;

/**
 * A feedback type; also sent as the (empty) query of findSelfFeedbackType.
 */
public class SelfFeedBackObj implements Serializable {
    /**
     * id, remark and delFlag can be set but have no getter in this class, so only code and name
     * can be read from an instance.
     */
    private int id;
    private int feedbackCode;
    private String feedbackName;
    private String remark;
    private int delFlag;

    public void setId(int id) {
        this.id = id;
    }

    public int getFeedbackCode() {
        return feedbackCode;
    }

    public void setFeedbackCode(int feedbackCode) {
        this.feedbackCode = feedbackCode;
    }

    public String getFeedbackName() {
        return feedbackName;
    }

    public void setFeedbackName(String feedbackName) {
        this.feedbackName = feedbackName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }
}
