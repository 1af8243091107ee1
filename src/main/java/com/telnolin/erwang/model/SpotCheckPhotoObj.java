/*
 * Holds one spot-check task row for list screens: detail ids, car, status, audit and deadline
 * data, plus the list fields inherited from EwSpottestListObj such as chassis and spottest_id.
 * Three copy methods adapt other records into this one shape. Each creates a fresh instance and
 * ignores the receiver: the first copies a SelfSpottestDetailObj, the second an EwSpottestListObj
 * (inherited fields only) and the third an EwRetakeCarListObj. listItemType is the tag a caller
 * attaches to say which list the row belongs to.
 */
package com.telnolin.erwang.model;

import com.telnolin.erwang.network.Response.EwRetakeCarListObj;
import com.telnolin.erwang.network.Response.EwSpottestListObj;
import com.telnolin.erwang.network.Response.TimeObj;
import com.telnolin.erwang.utils.Utils;

import java.io.Serializable;

/**
 * setChassis, setSpottest_id, setSpottesttype and the other underscore setters used below come
 * from EwSpottestListObj, so those values land in superclass fields, not in the fields declared
 * here.
 */
public class SpotCheckPhotoObj extends EwSpottestListObj implements Serializable {

    private Integer id;
    private String distributorId;
    private Integer carId; //车辆Id
    private SelfCarObj car;
    private Integer spottestId; //巡展单ID
    private String ewId;
    private String ewName;
    private Integer status; //状态
    private String statusName; //状态名称
    private String viewTime; //查看时间
    private Integer viewValidValue; //查看时间是否在有效期限内
    private String submitTime; //提交时间
    private String deadline; //提交截止日期
    private String terminationRemark; //终止（接受）备注
    private Integer auditUserId; //审核用户Id
    private String auditUserName; //审核用户名称
    private String auditTime; //审核时间
    private Integer excReason; //异常提交原因
    private String excReasonName; //异常中文名称
    private String excRemark; //不合格原因
    private String startString;
    private String endString;
    private Integer isExpireFlag; //是否过期 0未过期、1已过期

    private SelfSpottestObj spottest; //任务单
    private String spottesttypeName; //任务单类型名称
    private Integer carType;    //车辆属性
    private Integer isSellOnCredit;     //是否赊销车：0是、1不是；必须
    private String fld_trim;     //车型名称


    /**
     * Defaults to an empty string rather than null, so getListItemType().equals(...) does not
     * throw on rows built without a tag. copyFormEwSpottestListObj and copyFormEwRetakeCarListObj
     * build rows like that.
     */
    private String listItemType = ""; //当前spotcheck item 类型，  0:正常的， 1:我的提交,  2: 收益
    private EwAreaManagerObj areaInfo;  //地区信息
    /**
     * Stored as an already formatted date string. setReturnTime takes a TimeObj while
     * getReturnTime returns String, so JavaBeans introspection, which pairs getter and setter by
     * type, does not treat them as one property.
     */
    private String returnTime;
    private String feedbackReason; // 平台退回原因

    private Integer feedback;   // 平台退回

    /**
     * The array is stored and returned by reference, so element changes made by any holder show up
     * in this object.
     */
    private String statuss[];

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getSpottestId() {
        return spottestId;
    }

    public void setSpottestId(Integer spottestId) {
        this.spottestId = spottestId;
    }

    public Integer getCarId() {
        return carId;
    }

    public void setCarId(Integer carId) {
        this.carId = carId;
    }

    public String getViewTime() {
        return viewTime;
    }

    public void setViewTime(String viewTime) {
        this.viewTime = viewTime;
    }

    public Integer getViewValidValue() {
        return viewValidValue;
    }

    public void setViewValidValue(Integer viewValidValue) {
        this.viewValidValue = viewValidValue;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getTerminationRemark() {
        return terminationRemark;
    }

    public void setTerminationRemark(String terminationRemark) {
        this.terminationRemark = terminationRemark;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public Integer getAuditUserId() {
        return auditUserId;
    }

    public void setAuditUserId(Integer auditUserId) {
        this.auditUserId = auditUserId;
    }

    public Integer getExcReason() {
        return excReason;
    }

    public void setExcReason(Integer excReason) {
        this.excReason = excReason;
    }

    public String getExcRemark() {
        return excRemark;
    }

    public void setExcRemark(String excRemark) {
        this.excRemark = excRemark;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getAuditUserName() {
        return auditUserName;
    }

    public void setAuditUserName(String auditUserName) {
        this.auditUserName = auditUserName;
    }

    public String getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public String getEwId() {
        return ewId;
    }

    public void setEwId(String ewId) {
        this.ewId = ewId;
    }

    public String getExcReasonName() {
        return excReasonName;
    }

    public void setExcReasonName(String excReasonName) {
        this.excReasonName = excReasonName;
    }

    public String getEwName() {
        return ewName;
    }

    public void setEwName(String ewName) {
        this.ewName = ewName;
    }

    public Integer getCarType() {
        return carType;
    }

    public void setCarType(Integer carType) {
        this.carType = carType;
    }

    public Integer getIsSellOnCredit() {
        return isSellOnCredit;
    }

    public void setIsSellOnCredit(Integer isSellOnCredit) {
        this.isSellOnCredit = isSellOnCredit;
    }

    public String[] getStatuss() {
        return statuss;
    }

    public void setStatuss(String[] statuss) {
        this.statuss = statuss;
    }

    public SelfCarObj getCar() {
        return car;
    }

    public void setCar(SelfCarObj car) {
        this.car = car;
    }

    public SelfSpottestObj getSpottest() {
        return spottest;
    }

    public void setSpottest(SelfSpottestObj spottest) {
        this.spottest = spottest;
    }

    public String getSpottesttypeName() {
        return spottesttypeName;
    }

    public void setSpottesttypeName(String spottesttypeName) {
        this.spottesttypeName = spottesttypeName;
    }

    public EwAreaManagerObj getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(EwAreaManagerObj areaInfo) {
        this.areaInfo = areaInfo;
    }

    public String getStartString() {
        return startString;
    }

    public void setStartString(String startString) {
        this.startString = startString;
    }

    public String getEndString() {
        return endString;
    }

    public void setEndString(String endString) {
        this.endString = endString;
    }

    public Integer getIsExpireFlag() {
        return isExpireFlag;
    }

    public void setIsExpireFlag(Integer isExpireFlag) {
        this.isExpireFlag = isExpireFlag;
    }

    public String getListItemType() {
        return listItemType;
    }

    public void setListItemType(String listItemType) {
        this.listItemType = listItemType;
    }

    public String getReturnTime() {
        return returnTime;
    }

    /**
     * Formats the TimeObj's getTime value through Utils.millisecondToStandardDate when it is set.
     * A null returnTime throws NullPointerException.
     */
    public void setReturnTime(TimeObj returnTime) {
        this.returnTime = Utils.millisecondToStandardDate(returnTime.getTime());
    }

    public String getFld_trim() {
        return fld_trim;
    }

    public void setFld_trim(String fld_trim) {
        this.fld_trim = fld_trim;
    }

    public Integer getFeedback() {
        return feedback;
    }

    public void setFeedback(Integer feedback) {
        this.feedback = feedback;
    }

    public String getFeedbackReason() {
        return feedbackReason;
    }

    public void setFeedbackReason(String feedbackReason) {
        this.feedbackReason = feedbackReason;
    }

    /**
     * Returns a new row built from a detail record; the receiver is neither read nor changed.
     * selfSpottestDetailObj must be non-null. Fields the detail does not supply, such as the audit
     * user and audit time, stay null.
     */
    public SpotCheckPhotoObj copyFromSelfSpottestDetailObj(SelfSpottestDetailObj selfSpottestDetailObj, String listItemType) {

        SpotCheckPhotoObj spotCheckPhotoObj = new SpotCheckPhotoObj();

        spotCheckPhotoObj.setId(selfSpottestDetailObj.getId());
        // The spottest id is written twice, into the inherited spottest_id and into this class's
        // spottestId, so code reading either field sees the same value.
        spotCheckPhotoObj.setSpottest_id(selfSpottestDetailObj.getSpottestId());
        spotCheckPhotoObj.setSpottestId(selfSpottestDetailObj.getSpottestId());
        spotCheckPhotoObj.setSubmitTime(selfSpottestDetailObj.getSubmitTime());
        spotCheckPhotoObj.setViewTime(selfSpottestDetailObj.getViewTime());
        spotCheckPhotoObj.setDeadline(selfSpottestDetailObj.getDeadline());
        spotCheckPhotoObj.setStatus(selfSpottestDetailObj.getStatus());
        spotCheckPhotoObj.setStatusName(selfSpottestDetailObj.getStatusName());
        spotCheckPhotoObj.setEwId(selfSpottestDetailObj.getEwId());
        spotCheckPhotoObj.setEwName(selfSpottestDetailObj.getEwName());
        spotCheckPhotoObj.setChassis(selfSpottestDetailObj.getChassis());
        spotCheckPhotoObj.setSpottest(selfSpottestDetailObj.getSpottest());
        spotCheckPhotoObj.setSpottesttype(selfSpottestDetailObj.getSpottesttype());
        spotCheckPhotoObj.setSpottesttypeName(selfSpottestDetailObj.getSpottesttypeName());
        spotCheckPhotoObj.setCar(selfSpottestDetailObj.getCar());
        spotCheckPhotoObj.setCarId(selfSpottestDetailObj.getCarId());
        spotCheckPhotoObj.setCarType(selfSpottestDetailObj.getCarType());
        // The caller's tag replaces the empty default and marks which list shows this row.
        spotCheckPhotoObj.setListItemType(listItemType);
        spotCheckPhotoObj.setFeedback(selfSpottestDetailObj.getFeedback());
        spotCheckPhotoObj.setFeedbackReason(selfSpottestDetailObj.getFeedbackReason());

        return spotCheckPhotoObj;
    }

    /**
     * Copies only the eight list fields inherited from EwSpottestListObj. Every field declared in
     * this class stays null, and listItemType stays empty.
     */
    public SpotCheckPhotoObj copyFormEwSpottestListObj(EwSpottestListObj ewSpottestListObj) {

        SpotCheckPhotoObj spotCheckPhotoObj = new SpotCheckPhotoObj();

        spotCheckPhotoObj.setHandleflag(ewSpottestListObj.getHandleflag());
        spotCheckPhotoObj.setBook_time(ewSpottestListObj.getBook_time());
        spotCheckPhotoObj.setSpottesttype(ewSpottestListObj.getSpottesttype());
        spotCheckPhotoObj.setSpottest_id(ewSpottestListObj.getSpottest_id());
        spotCheckPhotoObj.setChassis(ewSpottestListObj.getChassis());
        spotCheckPhotoObj.setDistributor_name(ewSpottestListObj.getDistributor_name());
        spotCheckPhotoObj.setCar_num(ewSpottestListObj.getCar_num());
        spotCheckPhotoObj.setSpottest_time_id(ewSpottestListObj.getSpottest_time_id());

        return spotCheckPhotoObj;
    }

    /**
     * Maps retake-list names onto this class: spot_id becomes id, spot_type becomes
     * spottesttypeName and spotdetail_id becomes spottestId.
     */
    public SpotCheckPhotoObj copyFormEwRetakeCarListObj(EwRetakeCarListObj ewRetakeCarListObj) {

        SpotCheckPhotoObj spotCheckPhotoObj = new SpotCheckPhotoObj();

        spotCheckPhotoObj.setId(ewRetakeCarListObj.getSpot_id());
        spotCheckPhotoObj.setSpottesttypeName(ewRetakeCarListObj.getSpot_type());
        spotCheckPhotoObj.setSpottestId(ewRetakeCarListObj.getSpotdetail_id());
        spotCheckPhotoObj.setCarId(ewRetakeCarListObj.getCar_id());
        spotCheckPhotoObj.setChassis(ewRetakeCarListObj.getChassis());
        // return_time must be non-null, because setReturnTime dereferences it to format the date.
        spotCheckPhotoObj.setReturnTime(ewRetakeCarListObj.getReturn_time());
        spotCheckPhotoObj.setFld_trim(ewRetakeCarListObj.getFld_trim());

        return spotCheckPhotoObj;
    }


}
