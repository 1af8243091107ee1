/*
 * Holds one inspection order: whom it is for, when it was requested and booked, its type and
 * status codes with their display names, photo and audit counters, deadline settings, and area
 * fields. It also holds a nested SelfCarObj and a status array. Every instance field has a getter
 * and setter that assign or return it with no checks or derivation, so counters, codes and names
 * stay consistent only if the caller keeps them so. A fixed serialVersionUID keeps the serialized
 * version stable when fields are added, and a static getter exposes that constant.
 */
package com.telnolin.erwang.model;

import java.io.Serializable;

/**
 * 验车订单信息Obj
 */
public class SelfSpottestObj implements Serializable {
	/**
	 * Changing this value makes instances serialized earlier fail to deserialize with
	 * InvalidClassException. While it stays 1L, fields added later come back as null when older
	 * streams are read.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed like every numeric field here, so null means unset, and unboxing it into an int throws
	 * NullPointerException.
	 */
	private Integer id;
	
	/**
	 * 经销商 CODE
	 */
	private String distributorId;
	/**
	 * 二网 CODE
	 */
	private String ewId;
	/**
	 * 验车申请时间
	 */
	private String createTime;
	/**
	 * 预约到店时间
	 */
	private String bookTime;
	/**
	 * 预约备注
	 */
	private String bookRemark;
	/**
	 * 验车类型 0 全日制 1 亿车通
	 */
	private Integer spottesttype;
	/**
	 * 代销MC
	 */
	private Integer isSellOnCredit;
	/**
	 * 车型1全日制 2亿车通
	 */
	private Integer carType;
	/**
	 * 流程实例ID
	 */
	private String taskId;
	/**
	 * 验车车辆数量
	 */
	private Integer totalNum;
	/**
	 * 上传照片数量
	 */
	private Integer uploadNum;
	/**
	 * 未上传照片数量
	 */
	private Integer unuploadNum;
	/**
	 * 审批合格照片数量
	 */
	private Integer approveNum;
	/**
	 * 审批不合格照片数量
	 */
	private Integer unapproveNum;
	/**
	 * 审批异常照片数量
	 */
	private Integer unnormalNum;
	/**
	 * 状态 0、已生成订单
	 */
	private Integer status;
	/**
	 * 验车状态文字提示
	 */
	private String toolTips;
	/**
	 * 截止天数
	 */
	private Integer validTimeNum;
	/**
	 * 截止时间单位
	 */
	private String validTimeUnit;
	
	/**
	 * 验车类型名称
	 */
	private String spottesttypeName;
	/**
	 * 车型名称
	 */
	private String carTypeName;
	
	/**
	 * 代销MC名称
	 */
	private String isSellOnCreditName;
	/**
	 * 状态名称
	 */
	private String statusName;
	
	/**
	 * 车辆ID列表
	 */
	private String carIds;
	/**
	 * 车架号
	 */
	private String chassis;
	/**
	 * 品牌名称
	 */
	private String brandName;
	/**
	 * 上门验车人员名称
	 */
	private String ewName;
	/**
	 * 截止时间 YYYY-MM-DD
	 */
	private String deadline;
	/**
	 * 车辆对象
	 */
	private SelfCarObj car;
	
	/**
	 * 任务 状态List
	 */
	private String[] statuss;
	
	/**
	 * 未审核数量
	 */
	private Integer unauditNum;
	
	/**
	 * 大区经理User_ID
	 */
	private Integer areaManagerUserId;
	
	/**
	 * 大区经理区域
	 */
	private Integer areaId;
	/**
	 * 子区域
	 */
	private Integer subAreaId;
	
	/**
	 * 验车待拍
	 */
	private String carPhotographPendingNo;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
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

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getBookTime() {
		return bookTime;
	}

	public void setBookTime(String bookTime) {
		this.bookTime = bookTime;
	}

	public String getBookRemark() {
		return bookRemark;
	}

	public void setBookRemark(String bookRemark) {
		this.bookRemark = bookRemark;
	}

	public Integer getSpottesttype() {
		return spottesttype;
	}

	public void setSpottesttype(Integer spottesttype) {
		// Nothing here converts between spottesttype and carType or fills spottesttypeName, so
		// each is set on its own.
		this.spottesttype = spottesttype;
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
	
	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public Integer getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(Integer totalNum) {
		// Counters are stored as given. Nothing checks that uploadNum plus unuploadNum, or
		// approveNum plus unapproveNum plus unnormalNum, equals totalNum, or that any count is
		// non-negative.
		this.totalNum = totalNum;
	}

	public Integer getUploadNum() {
		return uploadNum;
	}

	public void setUploadNum(Integer uploadNum) {
		this.uploadNum = uploadNum;
	}

	public Integer getUnuploadNum() {
		return unuploadNum;
	}

	public void setUnuploadNum(Integer unuploadNum) {
		this.unuploadNum = unuploadNum;
	}

	public Integer getApproveNum() {
		return approveNum;
	}

	public void setApproveNum(Integer approveNum) {
		this.approveNum = approveNum;
	}

	public Integer getUnapproveNum() {
		return unapproveNum;
	}

	public void setUnapproveNum(Integer unapproveNum) {
		this.unapproveNum = unapproveNum;
	}
	
	public Integer getUnnormalNum() {
		return unnormalNum;
	}

	public void setUnnormalNum(Integer unnormalNum) {
		this.unnormalNum = unnormalNum;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getToolTips() {
		return toolTips;
	}

	public void setToolTips(String toolTips) {
		this.toolTips = toolTips;
	}

	public Integer getValidTimeNum() {
		return validTimeNum;
	}

	public void setValidTimeNum(Integer validTimeNum) {
		// validTimeNum and validTimeUnit form a pair that is stored separately. The deadline is
		// not computed from them here, so changing either one leaves deadline as it was.
		this.validTimeNum = validTimeNum;
	}

	public String getValidTimeUnit() {
		return validTimeUnit;
	}

	public void setValidTimeUnit(String validTimeUnit) {
		this.validTimeUnit = validTimeUnit;
	}

	public String getSpottesttypeName() {
		return spottesttypeName;
	}

	public void setSpottesttypeName(String spottesttypeName) {
		this.spottesttypeName = spottesttypeName;
	}

	public String getCarTypeName() {
		return carTypeName;
	}

	public void setCarTypeName(String carTypeName) {
		this.carTypeName = carTypeName;
	}

	public String getIsSellOnCreditName() {
		return isSellOnCreditName;
	}

	public void setIsSellOnCreditName(String isSellOnCreditName) {
		this.isSellOnCreditName = isSellOnCreditName;
	}

	public String getStatusName() {
		return statusName;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}

	public String getCarIds() {
		return carIds;
	}

	public void setCarIds(String carIds) {
		// Holds the car ids as one String, not an array. Any splitting into separate ids is done
		// by the caller, and no separator is enforced here.
		this.carIds = carIds;
	}

	public String getChassis() {
		return chassis;
	}

	public void setChassis(String chassis) {
		this.chassis = chassis;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getEwName() {
		return ewName;
	}

	public void setEwName(String ewName) {
		this.ewName = ewName;
	}

	public String getDeadline() {
		return deadline;
	}

	public void setDeadline(String deadline) {
		// Stored as text; the format named in the field comment is not checked.
		this.deadline = deadline;
	}

	public SelfCarObj getCar() {
		return car;
	}

	public void setCar(SelfCarObj car) {
		// Keeps the given reference without copying it, and the car is written along with this
		// order when the order is serialized.
		this.car = car;
	}

	public String[] getStatuss() {
		return statuss;
	}

	public void setStatuss(String[] statuss) {
		// Stores the caller's array by reference, so later element changes show through
		// getStatuss; status stays a separate single code.
		this.statuss = statuss;
	}

	public Integer getUnauditNum() {
		return unauditNum;
	}

	public void setUnauditNum(Integer unauditNum) {
		this.unauditNum = unauditNum;
	}

	public Integer getAreaManagerUserId() {
		return areaManagerUserId;
	}

	public void setAreaManagerUserId(Integer areaManagerUserId) {
		this.areaManagerUserId = areaManagerUserId;
	}

	public Integer getAreaId() {
		return areaId;
	}

	public void setAreaId(Integer areaId) {
		// areaId and subAreaId are set independently; nothing checks that the sub-area belongs to
		// the area.
		this.areaId = areaId;
	}

	public Integer getSubAreaId() {
		return subAreaId;
	}

	public void setSubAreaId(Integer subAreaId) {
		this.subAreaId = subAreaId;
	}

	public String getCarPhotographPendingNo() {
		return carPhotographPendingNo;
	}

	public void setCarPhotographPendingNo(String carPhotographPendingNo) {
		this.carPhotographPendingNo = carPhotographPendingNo;
	}

	/**
	 * Static, so it returns the class constant 1L rather than any per-instance value.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	
}
