/*
 * Holds one vehicle's record as a mutable bean. It keeps identifiers and numeric codes, the
 * display names for those codes, time values kept as strings, two array fields and a sort
 * selector. Every field is private and has a matching getter and setter that read or assign it
 * with no checks, conversion or defaults. Numeric codes and their name fields are separate and
 * never derived from each other, so whoever fills the object must set both. The toString method
 * prints the name fields and the array and sort fields rather than the raw codes.
 */
package com.telnolin.erwang.model;

import java.io.Serializable;
import java.util.Arrays;

/**
 * The class implements Serializable without declaring serialVersionUID, so Java derives the stream
 * version from the class's structure. Adding, removing or retyping a field changes that value, and
 * older serialized copies then fail to deserialize with InvalidClassException.
 */
public class SelfCarObj implements Serializable {

	/**
	 * Integer rather than int, so null means unset. The same holds for every numeric field here,
	 * and unboxing any of them into an int while it is null throws NullPointerException.
	 */
	private Integer id;
	
	/**
	 * 车辆类型1全日制2亿车通
	 */
	private Integer carType;
	/**
	 * 车辆来源(0:个人信用，1:银行)
	 */
	private Integer carFrom;
	/**
	 * 放款银行ID
	 */
	private String bankId;
	/**
	 * 放款银行名称
	 */
	private String bankName;
	/**
	 * 经销商ID
	 */
	private String distributorId;
	/**
	 * 车辆位置ID
	 */
	private String locationId;
	/**
	 * 品牌ID
	 */
	private String brandId;
	/**
	 * 车系ID
	 */
	private String trimId;
	/**
	 * 车型ID
	 */
	private String modelId;
	/**
	 * 车架号
	 */
	private String chassis;
	/**
	 * 发动机号
	 */
	private String engine;
	/**
	 * 颜色
	 */
	private String color;
	/**
	 * 车钥匙数量
	 */
	private Integer carkeys;
	/**
	 * 价格
	 */
	private String carprice;
	/**
	 * 状态
	 */
	private Integer status;
	/**
	 * 状态
	 */
	private Integer[] statusList;
	/**
	 * 补充状态
	 */
	private Integer additionStatus;
	/**
	 * 录入时间
	 */
	private String lrtime;
	/**
	 * 申请上架时间
	 */
	private String sellApplyTime;
	/**
	 * 上架时间
	 */
	private String sellTime;
	/**
	 * 确认上架时间
	 */
	private String sellConfirmTime;
	/**
	 * 车辆入库时间
	 */
	private String moveintime;
	/**
	 * 是否代销
	 */
	private Integer isSellOnCredit;
	/**
	 * 是否删除标记
	 */
	private Integer delFlag;
	/**
	 * 证件放置位置 0:无 1:车上 2:财务
	 */
	private Integer certificateLocationType;
	/**
	 * 经销商
	 */
	private String distributorName;
	
	/**
	 * 位置名称
	 */
	private String locationName;
	
	/**
	 * 品牌名称
	 */
	private String brandName;
	/**
	 * 车系名称
	 */
	private String trimName;
	/**
	 * 车型名称
	 */
	private String modelName;
	
	/**
	 * 状态名称
	 */
	private String statusName;
	
	/**
	 * 补充状态名称
	 */
	private String additionStatusName;
	
	/**
	 * 类型名称
	 */
	private String carTypeName;
	
	/**
	 * 来源名称
	 */
	private String carFromName;
	/**
	 * 横幅内容具体地址
	 */
	private String businessAddress;
	/**
	 * 操作人
	 */
	private String operName;
	/**
	 * 操作时间
	 */
	private String operTime;
	/**
	 * 是否代销MC
	 */
	private String isSellOnCreditName;
	
	/**
	 * Kept by reference: setIds stores the caller's array and getIds hands back that same array,
	 * so element changes made on either side show up in both. Null and empty arrays are stored as
	 * given.
	 */
	private String[] ids;
    /**
     * 证件放置位置 0:无 1:车上 2:财务
     */
	private String certificateLocationTypeName;

	 /**
     * 1-录入时间倒序排列 2-补充状态时间倒序排列
     */
    private Integer sortType;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getCarType() {
		return carType;
	}

	public void setCarType(Integer carType) {
		this.carType = carType;
	}

	public Integer getCarFrom() {
		return carFrom;
	}

	public void setCarFrom(Integer carFrom) {
		this.carFrom = carFrom;
	}

	public String getBankId() {
		return bankId;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}
	
	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getDistributorId() {
		return distributorId;
	}

	public void setDistributorId(String distributorId) {
		this.distributorId = distributorId;
	}

	public String getLocationId() {
		return locationId;
	}

	public void setLocationId(String locationId) {
		this.locationId = locationId;
	}

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public String getTrimId() {
		return trimId;
	}

	public void setTrimId(String trimId) {
		this.trimId = trimId;
	}

	public String getModelId() {
		return modelId;
	}

	public void setModelId(String modelId) {
		this.modelId = modelId;
	}

	public String getChassis() {
		return chassis;
	}

	public void setChassis(String chassis) {
		this.chassis = chassis;
	}

	public String getEngine() {
		return engine;
	}

	public void setEngine(String engine) {
		this.engine = engine;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public Integer getCarkeys() {
		return carkeys;
	}

	public void setCarkeys(Integer carkeys) {
		this.carkeys = carkeys;
	}

	/**
	 * The price stays a String, and no numeric parsing or format check happens here, so callers
	 * that compare or add prices must convert it themselves.
	 */
	public String getCarprice() {
		return carprice;
	}

	public void setCarprice(String carprice) {
		this.carprice = carprice;
	}

	public Integer getStatus() {
		return status;
	}

	/**
	 * Setting status leaves statusName untouched. The same goes for additionStatus, carType,
	 * carFrom, isSellOnCredit and certificateLocationType with their name fields; each pair
	 * matches only if the caller sets both.
	 */
	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getAdditionStatus() {
		return additionStatus;
	}

	public void setAdditionStatus(Integer additionStatus) {
		this.additionStatus = additionStatus;
	}

	/**
	 * Every time field in this class is a plain String returned exactly as it was set, and no date
	 * format is imposed. Sorting them as text follows time order only if every writer uses one
	 * fixed-width format.
	 */
	public String getLrtime() {
		return lrtime;
	}

	public void setLrtime(String lrtime) {
		this.lrtime = lrtime;
	}

	public String getSellApplyTime() {
		return sellApplyTime;
	}

	public void setSellApplyTime(String sellApplyTime) {
		this.sellApplyTime = sellApplyTime;
	}

	public String getSellTime() {
		return sellTime;
	}

	public void setSellTime(String sellTime) {
		this.sellTime = sellTime;
	}
	
	public String getSellConfirmTime() {
		return sellConfirmTime;
	}

	public void setSellConfirmTime(String sellConfirmTime) {
		this.sellConfirmTime = sellConfirmTime;
	}

	public String getMoveintime() {
		return moveintime;
	}

	public void setMoveintime(String moveintime) {
		this.moveintime = moveintime;
	}

	public Integer getIsSellOnCredit() {
		return isSellOnCredit;
	}

	public void setIsSellOnCredit(Integer isSellOnCredit) {
		this.isSellOnCredit = isSellOnCredit;
	}

	public Integer getDelFlag() {
		return delFlag;
	}

	public void setDelFlag(Integer delFlag) {
		this.delFlag = delFlag;
	}

	public Integer getCertificateLocationType() {
		return certificateLocationType;
	}

	/**
	 * Codes outside those listed in the field comment are stored without complaint, and
	 * certificateLocationTypeName is not updated to match.
	 */
	public void setCertificateLocationType(Integer certificateLocationType) {
		this.certificateLocationType = certificateLocationType;
	}

	public String getDistributorName() {
		return distributorName;
	}

	public void setDistributorName(String distributorName) {
		this.distributorName = distributorName;
	}

	public String getLocationName() {
		return locationName;
	}

	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}
	
	public String getTrimName() {
		return trimName;
	}

	public void setTrimName(String trimName) {
		this.trimName = trimName;
	}

	public String getModelName() {
		return modelName;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public String getStatusName() {
		return statusName;
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}

	public String getAdditionStatusName() {
		return additionStatusName;
	}

	public void setAdditionStatusName(String additionStatusName) {
		this.additionStatusName = additionStatusName;
	}

	public String getCarTypeName() {
		return carTypeName;
	}

	public void setCarTypeName(String carTypeName) {
		this.carTypeName = carTypeName;
	}

	public String getCarFromName() {
		return carFromName;
	}

	public void setCarFromName(String carFromName) {
		this.carFromName = carFromName;
	}
	
    public String getBusinessAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getOperName() {
        return operName;
    }

    public void setOperName(String operName) {
        this.operName = operName;
    }

    public String getOperTime() {
        return operTime;
    }

    public void setOperTime(String operTime) {
        this.operTime = operTime;
    }

    public String getIsSellOnCreditName() {
        return isSellOnCreditName;
    }

    public void setIsSellOnCreditName(String isSellOnCreditName) {
        this.isSellOnCreditName = isSellOnCreditName;
    }

    public String[] getIds() {
        return ids;
    }

    public void setIds(String[] ids) {
        this.ids = ids;
    }

    public String getCertificateLocationTypeName() {
        return certificateLocationTypeName;
    }

    public void setCertificateLocationTypeName(String certificateLocationTypeName) {
        this.certificateLocationTypeName = certificateLocationTypeName;
    }

    /**
     * Returns the stored code unchanged; values other than the two documented on the field are not
     * rejected here.
     */
    public Integer getSortType() {
        return sortType;
    }

    public void setSortType(Integer sortType) {
        this.sortType = sortType;
    }

    public Integer[] getStatusList() {
        return statusList;
    }

    /**
     * Like ids, this stores the caller's array reference as it is. statusList is independent of
     * the single status field, and setting one never changes the other.
     */
    public void setStatusList(Integer[] statusList) {
        this.statusList = statusList;
    }

    /**
     * Prints the name fields plus ids, sortType and statusList. It leaves out id, the numeric
     * codes, the identifier strings, chassis and the time fields other than operTime, so two cars
     * with the same names print alike.
     */
    @Override
	public String toString() {
		// Arrays.toString gives the text null for a null array and otherwise lists the elements;
		// for example, ids of {"7","9"} prints as [7, 9]. Unlike the other string fields, operTime
		// is appended without quotes, and any null field prints as null.
		return "SelfCarObj{" +
				"distributorName='" + distributorName + '\'' +
				", locationName='" + locationName + '\'' +
				", brandName='" + brandName + '\'' +
				", trimName='" + trimName + '\'' +
				", modelName='" + modelName + '\'' +
				", statusName='" + statusName + '\'' +
				", additionStatusName='" + additionStatusName + '\'' +
				", carTypeName='" + carTypeName + '\'' +
				", carFromName='" + carFromName + '\'' +
				", businessAddress='" + businessAddress + '\'' +
				", operName='" + operName + '\'' +
				", operTime=" + operTime +
				", isSellOnCreditName='" + isSellOnCreditName + '\'' +
				", ids=" + Arrays.toString(ids) +
				", certificateLocationTypeName='" + certificateLocationTypeName + '\'' +
				", sortType=" + sortType +
				", statusList=" + Arrays.toString(statusList) +
				'}';
	}
}
