/*
 * Models one photo slot of a spot-check detail (category, ordering, file reference, location and
 * submit state) and builds instances from a JSON object. convertFromJsonObj reads each field by
 * key with the lenient org.json opt accessors. When a nested "file" object is present, it also
 * copies that object's five string fields into a new PhotoFileObj. TakePhotoTypeDto holds lists of
 * these objects for images and videos.
 */
package com.telnolin.erwang.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class SelfSpottestPhoto implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer spotdetailId;
    private String category;
    private String name;
    private Integer useflag;
    private Integer photoSeq;
    private String fileid;
    private Integer distance;
    private String remark;
    private Integer locationType;
    private String locationName;
    private String locationAddress;
    private Double longitude;
    private Double latitude;
    /**
     * Nested file metadata, filled by convertFromJsonObj only when the JSON has a "file" object.
     * Serializing an instance whose file is non-null needs PhotoFileObj to be Serializable as
     * well.
     */
    private PhotoFileObj file;
    private String title;
    private Integer categorySortSeq;
    private Integer codeSortSeq;
    /**
     * convertFromJsonObj never reads this field, so parsed instances keep null here until
     * setTemplateId is called.
     */
    private Integer templateId;  //分类code

    private Integer submitStatus;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getSpotdetailId() {
        return spotdetailId;
    }

    public void setSpotdetailId(Integer spotdetailId) {
        this.spotdetailId = spotdetailId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getUseflag() {
        return useflag;
    }

    public void setUseflag(Integer useflag) {
        this.useflag = useflag;
    }

    public Integer getPhotoSeq() {
        return photoSeq;
    }

    public void setPhotoSeq(Integer photoSeq) {
        this.photoSeq = photoSeq;
    }

    public String getFileid() {
        return fileid;
    }

    public void setFileid(String fileid) {
        this.fileid = fileid;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getLocationType() {
        return locationType;
    }

    public void setLocationType(Integer locationType) {
        this.locationType = locationType;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public Integer getSubmitStatus() {
        return submitStatus;
    }

    public void setSubmitStatus(Integer submitStatus) {
        this.submitStatus = submitStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getCategorySortSeq() {
        return categorySortSeq;
    }

    public void setCategorySortSeq(Integer categorySortSeq) {
        this.categorySortSeq = categorySortSeq;
    }

    public Integer getCodeSortSeq() {
        return codeSortSeq;
    }

    public void setCodeSortSeq(Integer codeSortSeq) {
        this.codeSortSeq = codeSortSeq;
    }

    public Integer getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Integer templateId) {
        this.templateId = templateId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public PhotoFileObj getFile() {
        return file;
    }

    public void setFile(PhotoFileObj file) {
        this.file = file;
    }

    /**
     * Builds a new instance and leaves the receiver untouched, so any instance can serve as the
     * caller. A null argument gives null. Missing keys do not throw: optInt yields 0, optString
     * yields "" and optDouble yields NaN. An absent "distance" therefore reads back as 0, and
     * callers cannot tell an absent value from a real zero.
     */
    public SelfSpottestPhoto convertFromJsonObj(JSONObject jsonObject) throws JSONException {

        if (jsonObject == null) {
            return null;
        }

        SelfSpottestPhoto selfSpottestPhoto = new SelfSpottestPhoto();

        // Each Integer setter gets an autoboxed int, so these fields are never null after parsing;
        // for example {"id":5} gives id 5 and photoSeq 0.
        selfSpottestPhoto.setId(jsonObject.optInt("id"));
        selfSpottestPhoto.setSpotdetailId(jsonObject.optInt("spotdetailId"));
        selfSpottestPhoto.setCategory(jsonObject.optString("category"));
        selfSpottestPhoto.setName(jsonObject.optString("name"));
        selfSpottestPhoto.setUseflag(jsonObject.optInt("useflag"));
        selfSpottestPhoto.setPhotoSeq(jsonObject.optInt("photoSeq"));
        selfSpottestPhoto.setFileid(jsonObject.optString("fileid"));
        selfSpottestPhoto.setRemark(jsonObject.optString("remark"));
        selfSpottestPhoto.setLocationType(jsonObject.optInt("locationType"));
        selfSpottestPhoto.setLocationName(jsonObject.optString("locationName"));
        selfSpottestPhoto.setLocationAddress(jsonObject.optString("locationAddress"));
        // optDouble returns NaN for a missing or non-numeric value, so test coordinates with
        // Double.isNaN rather than against null.
        selfSpottestPhoto.setLongitude(jsonObject.optDouble("longitude"));
        selfSpottestPhoto.setLatitude(jsonObject.optDouble("latitude"));
        selfSpottestPhoto.setDistance(jsonObject.optInt("distance"));
        selfSpottestPhoto.setSubmitStatus(jsonObject.optInt("submitStatus"));
        selfSpottestPhoto.setTitle(jsonObject.optString("title"));
        selfSpottestPhoto.setCategorySortSeq(jsonObject.optInt("categorySortSeq"));
        selfSpottestPhoto.setCodeSortSeq(jsonObject.optInt("codeSortSeq"));

        // optJSONObject gives null when "file" is absent or is not an object (a string or JSON
        // null, say), and then file stays null.
        JSONObject sysFile = jsonObject.optJSONObject("file");
        if (sysFile != null) {
            PhotoFileObj photoFileObj = new PhotoFileObj();
            photoFileObj.setId(sysFile.optString("id"));
            photoFileObj.setFilePath(sysFile.optString("filePath"));
            photoFileObj.setFileType(sysFile.optString("fileType"));
            photoFileObj.setFileName(sysFile.optString("fileName"));
            photoFileObj.setAbsolutePath(sysFile.optString("absolutePath"));
            selfSpottestPhoto.setFile(photoFileObj);
        }

        return selfSpottestPhoto;
    }
}
