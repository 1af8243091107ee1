/*
 * Carries one vehicle entry of an inspection order: its own ids, status, deadline, audit and
 * exception details, display names for those codes, copies of a few car fields, and nested
 * SelfCarObj and SelfSpottestObj objects. Getters and setters read and assign fields directly with
 * no validation, so this class does not keep the nested objects, the flat copies such as chassis
 * and carType, or the spottestId and carId keys consistent with each other. The class is
 * Serializable with no declared serialVersionUID, so its stream version follows its field layout.
 */
package com.telnolin.erwang.model;

import java.io.Serializable;

/**
 * 验车明细信息Obj
 */
public class SelfSpottestDetailObj implements Serializable {

	/**
	 * Boxed like every numeric field here, so an unset value is null, and unboxing it into an int
	 * throws NullPointerException.
	 */
	private Integer id;
	
	/**
	 * 验车单ID
	 */
	private Integer spottestId;
	/**
	 * 车辆ID
	 */
	private Integer carId;
	/**
	 * 查看时间
	 */
	private String viewTime;
	/**
	 * 查看有效值
	 */
	private Integer viewValidValue;
	/**
	 * 截止时间
	 */
	private String deadline;
	/**
	 * 提交时间
	 */
	private String submitTime;
	/**
	 * 状态
	 */
	private Integer status;
	/**
	 * 终止原因
	 */
	private String terminationRemark;
	/**
	 * 审核时间
	 */
	private String auditTime;
	/**
	 * 审核人
	 */
	private Integer auditUserId;
	/**
	 * 异常原因
	 */
	private Integer excReason;
	/**
	 * 异常原因详细描述
	 */
	private String excRemark;
	
	/**
	 * 状态名称
	 */
	private String statusName;
	
	/**
	 * 审核人名称
	 */
	private String auditUserName;
	/**
	 * 经销商 CODE
	 */
	private String distributorId;
	/**
	 * EW  CODE
	 */
	private String ewId;
	/**
	 * 异常原因 字符串
	 */
	private String excReasonName;
	/**
	 * 上门验车人员名称
	 */
	private String ewName;
	/**
	 * 车架号
	 */
	private String chassis;
	/**
	 * 车型
	 */
	private Integer carType;
	/**
	 * 代销MC
	 */
	private Integer isSellOnCredit;
	/**
	 * 状态List
	 */
	private String[] statuss;
	
	/**
	 * 车辆对象
	 */
	private SelfCarObj car;
	/**
	 * 验车单对象
	 */
	private SelfSpottestObj spottest;
	/**
	 * 验车类型名称
	 */
	private String spottesttypeName;
	/**
	 * 验车类型
	 */
	private Integer spottesttype;
	
	/**
	 * 区域信息
	 */
	private EwAreaManagerObj areaInfo;
	
	/**
	 * 开始时间
	 */
	private String startString;
	
	/**
	 * 结束时间
	 */
	private String endString;
	/**
	 * 是否返回过期订单 0:否 1:是
	 */
	private Integer isExpireFlag;
	/**
	 * 反馈标识
	 */
	private Integer feedback;
	/**
	 * 反馈理由
	 */
	private String feedbackReason;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getSpottestId() {
		return spottestId;
	}

	/**
	 * Only stores the key. It is not compared with spottest.getId(), so after calling both setters
	 * the two order ids can differ.
	 */
	public void setSpottestId(Integer spottestId) {
		this.spottestId = spottestId;
	}

	public Integer getCarId() {
		return carId;
	}

	/**
	 * Stored apart from car; nothing checks that carId equals car.getId().
	 */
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

	/**
	 * excReason is a numeric code and excReasonName is its text, and setting one never fills the
	 * other. The same holds for status and statusName, auditUserId and auditUserName, and
	 * spottesttype and spottesttypeName.
	 */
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

	public String getChassis() {
		return chassis;
	}

	/**
	 * Independent of car.getChassis(); both can be set, and they may differ.
	 */
	public void setChassis(String chassis) {
		this.chassis = chassis;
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

	/**
	 * Stores the caller's String[] by reference, apart from the single Integer status. Changing
	 * the array's elements afterwards changes what getStatuss returns.
	 */
	public void setStatuss(String[] statuss) {
		this.statuss = statuss;
	}

	public SelfCarObj getCar() {
		return car;
	}

	/**
	 * Keeps the given SelfCarObj reference without copying it, so later changes made through
	 * another reference are seen here. When this object is serialized, the car and spottest are
	 * written along with it.
	 */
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

	public Integer getSpottesttype() {
		return spottesttype;
	}

	public void setSpottesttype(Integer spottesttype) {
		this.spottesttype = spottesttype;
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

	/**
	 * Stores the text as given; nothing checks that startString comes before endString or follows
	 * any date format.
	 */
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

	/**
	 * Values other than the documented 0 and 1 are accepted, and null is stored as it is.
	 */
	public void setIsExpireFlag(Integer isExpireFlag) {
		this.isExpireFlag = isExpireFlag;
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
}
