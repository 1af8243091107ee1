/*
 * Groups the items of one task sheet into three lists: image and video items as SelfSpottestPhoto,
 * and fill-in text items as SelfSpottestText. The lists are stored and returned by reference, so
 * all holders share them. Nothing here creates the lists, so each starts null until its setter is
 * called.
 */
package com.telnolin.erwang.model;

import java.io.Serializable;
import java.util.List;

/**
 * 巡展单照片
 */
public class TakePhotoTypeDto implements Serializable {

    public List<SelfSpottestPhoto> getImgList() {
        return imgList;
    }

    public void setImgList(List<SelfSpottestPhoto> imgList) {
        this.imgList = imgList;
    }

    public List<SelfSpottestPhoto> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<SelfSpottestPhoto> videoList) {
        this.videoList = videoList;
    }

    public List<SelfSpottestText> getTextList() {
        return textList;
    }

    public void setTextList(List<SelfSpottestText> textList) {
        this.textList = textList;
    }

    private List<SelfSpottestPhoto> imgList;     //图片
    private List<SelfSpottestPhoto> videoList;   //视频
    private List<SelfSpottestText> textList;    //填写项
}
