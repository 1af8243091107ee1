/*
 * Holds media references for one record on top of CYTResponse: five id and path string pairs
 * (videoId/videoIdPath, idFrontId/idFrontPath, idBackId/idBackPath, idPicId/idPicPath and
 * signPicId/signPicPath), plus a list of PicListObj2 items and a list of HtListObj items.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response402_EwBankPic extends CYTResponse {

    /**
     * Each id field has a matching path field, but setting one never updates the other, so callers
     * must set both to keep a pair consistent.
     */
    private String videoId;
    private String videoIdPath;
    private String idFrontId;
    private String idFrontPath;
    private String idBackId;
    private String idBackPath;
    private String idPicId;
    private String idPicPath;
    private String signPicId;
    /**
     * Reads null when unset, and nothing checks that a path is non-empty or well formed.
     */
    private String signPicPath;
    /**
     * Both lists stay null until set and are returned by reference; neither is tied to the single
     * fields above.
     */
    private List<PicListObj2> picList;
    private List<HtListObj> htList;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoIdPath() {
        return videoIdPath;
    }

    public void setVideoIdPath(String videoIdPath) {
        this.videoIdPath = videoIdPath;
    }

    public String getIdFrontId() {
        return idFrontId;
    }

    public void setIdFrontId(String idFrontId) {
        this.idFrontId = idFrontId;
    }

    public String getIdFrontPath() {
        return idFrontPath;
    }

    public void setIdFrontPath(String idFrontPath) {
        this.idFrontPath = idFrontPath;
    }

    public String getIdBackId() {
        return idBackId;
    }

    public void setIdBackId(String idBackId) {
        this.idBackId = idBackId;
    }

    public String getIdBackPath() {
        return idBackPath;
    }

    public void setIdBackPath(String idBackPath) {
        this.idBackPath = idBackPath;
    }

    public String getIdPicId() {
        return idPicId;
    }

    public void setIdPicId(String idPicId) {
        this.idPicId = idPicId;
    }

    public String getIdPicPath() {
        return idPicPath;
    }

    public void setIdPicPath(String idPicPath) {
        this.idPicPath = idPicPath;
    }

    public String getSignPicId() {
        return signPicId;
    }

    public void setSignPicId(String signPicId) {
        this.signPicId = signPicId;
    }

    public String getSignPicPath() {
        return signPicPath;
    }

    public void setSignPicPath(String signPicPath) {
        this.signPicPath = signPicPath;
    }

    public List<PicListObj2> getPicList() {
        return picList;
    }

    public void setPicList(List<PicListObj2> picList) {
        this.picList = picList;
    }

    public List<HtListObj> getHtList() {
        return htList;
    }

    public void setHtList(List<HtListObj> htList) {
        this.htList = htList;
    }

}
