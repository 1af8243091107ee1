/*
 * Extends SelfSpottestObj with distributor, car-count, flag, time-id and send-time data plus a
 * list item type, and is serialisable. Two instance methods each build and return a new object,
 * one from a DistSpottestListObj response and one by copying a SelfSpottestObj. Neither reads or
 * changes the object it is called on, so any instance can serve as receiver.
 */
package com.telnolin.erwang.model;

import com.telnolin.erwang.network.Response.DistSpottestListObj;
import com.telnolin.erwang.network.Response.TimeObj;
import com.telnolin.erwang.utils.Utils;

import java.io.Serializable;

/**
 * 厂家主动点校请求
 */
public class AgencySpottestVO extends SelfSpottestObj implements Serializable {

    private String distributorName;
    private Integer carNum;
    private Integer carLeft;
    private Integer handleFlag;
    private String spottestTimeId;
    /**
     * Raw TimeObj of the booking time; when set by convertFromDistSpottestListObj, the inherited
     * bookTime holds the same instant as formatted text.
     */
    private TimeObj sendTime;
    /**
     * Defaults to "" rather than null, and convertFromDistSpottestListObj never sets it.
     */
    private String listItemType = "";

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public Integer getCarNum() {
        return carNum;
    }

    public void setCarNum(Integer carNum) {
        this.carNum = carNum;
    }

    public Integer getCarLeft() {
        return carLeft;
    }

    public void setCarLeft(Integer carLeft) {
        this.carLeft = carLeft;
    }

    public String getSpottestTimeId() {
        return spottestTimeId;
    }

    public void setSpottestTimeId(String spottestTimeId) {
        this.spottestTimeId = spottestTimeId;
    }

    public Integer getHandleFlag() {
        return handleFlag;
    }

    public void setHandleFlag(Integer handleFlag) {
        this.handleFlag = handleFlag;
    }

    public TimeObj getSendTime() {
        return sendTime;
    }

    public void setSendTime(TimeObj sendTime) {
        this.sendTime = sendTime;
    }

    public String getListItemType() {
        return listItemType;
    }

    public void setListItemType(String listItemType) {
        this.listItemType = listItemType;
    }

    /**
     * Maps snake_case response getters onto a new object, with spottest_id becoming id. Inherited
     * fields it does not name, such as distributorId or status, stay at their defaults.
     */
    public AgencySpottestVO convertFromDistSpottestListObj(DistSpottestListObj distSpottestListObj) {
        AgencySpottestVO dist = new AgencySpottestVO();
        dist.setDistributorName(distSpottestListObj.getDistributor_name());
        dist.setCarNum(distSpottestListObj.getCar_num());
        dist.setChassis(distSpottestListObj.getChassis());
        dist.setId(distSpottestListObj.getSpottest_id());
        dist.setCarLeft(distSpottestListObj.getCar_left());
        dist.setSpottesttype(distSpottestListObj.getSpottest_type());
        // book_time feeds two fields: its getTime() value formatted by
        // Utils.millisecondToStandardDate goes into bookTime, and the TimeObj itself goes into
        // sendTime. getBook_time() must not return null, or getTime() throws.
        dist.setBookTime(Utils.millisecondToStandardDate(distSpottestListObj.getBook_time().getTime()));
        dist.setSendTime(distSpottestListObj.getBook_time());
        dist.setSpottestTimeId(distSpottestListObj.getSpottest_time_id());
        dist.setHandleFlag(distSpottestListObj.getHandleflag());
        return dist;
    }

    /**
     * Copies the inherited properties of obj onto a new object through their getters and setters
     * and sets listItemType. Fields added by this class, such as carNum, carLeft and sendTime, are
     * left unset. obj must be non-null.
     */
    public AgencySpottestVO copyFromSelfSpottestObj(SelfSpottestObj obj, String listItemType) {
        AgencySpottestVO dist = new AgencySpottestVO();
        dist.setListItemType(listItemType);
        dist.setId(obj.getId());
        dist.setDistributorId(obj.getDistributorId());
        dist.setEwId(obj.getEwId());
        dist.setCreateTime(obj.getCreateTime());
        dist.setBookTime(obj.getBookTime());
        dist.setSpottesttype(obj.getSpottesttype());
        dist.setCarType(obj.getCarType());
        dist.setIsSellOnCredit(obj.getIsSellOnCredit());
        dist.setTaskId(obj.getTaskId());
        dist.setTotalNum(obj.getTotalNum());
        dist.setUploadNum(obj.getUploadNum());
        dist.setUnuploadNum(obj.getUnuploadNum());
        dist.setUnauditNum(obj.getUnauditNum());
        dist.setApproveNum(obj.getApproveNum());
        dist.setUnapproveNum(obj.getUnapproveNum());
        dist.setUnnormalNum(obj.getUnnormalNum());
        dist.setValidTimeNum(obj.getValidTimeNum());
        dist.setValidTimeUnit(obj.getValidTimeUnit());
        dist.setToolTips(obj.getToolTips());
        dist.setAreaManagerUserId(obj.getAreaManagerUserId());
        dist.setAreaId(obj.getAreaId());
        dist.setSubAreaId(obj.getSubAreaId());
        dist.setStatus(obj.getStatus());
        dist.setSpottesttypeName(obj.getSpottesttypeName());
        dist.setCarTypeName(obj.getCarTypeName());
        dist.setIsSellOnCreditName(obj.getIsSellOnCreditName());
        dist.setStatusName(obj.getStatusName());
        dist.setCarIds(obj.getCarIds());
        dist.setChassis(obj.getChassis());
        dist.setBrandName(obj.getBrandName());
        dist.setEwName(obj.getEwName());
        dist.setDeadline(obj.getDeadline());
        dist.setCar(obj.getCar());
        dist.setStatuss(obj.getStatuss());
        dist.setCarPhotographPendingNo(obj.getCarPhotographPendingNo());
        return dist;
    }
}
