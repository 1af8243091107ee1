/*
 * Describes one scheduled inspection the dealer has confirmed: its ids, inspection type, booking
 * times and four int flags. It is Serializable so it can be passed whole, and Java serialization
 * also writes both TimeObj fields, which must therefore be serializable. The sample gives the
 * first item self_book_time and the others book_time, so either field may be null for a given item
 * and readers should check both.
 */
package com.telnolin.erwang.network.Response;

import java.io.Serializable;

/**
 * 展示该二网排期完成的任务列表的
 * <p>
 * {
 * "status":0,
 * "desc":"请求成功",
 * "DATA":
 * [
 * {
 * "spottime_id":"57f97983-fe75-5927-45de-ad4a25db2e8c",
 * "spot_type":"1", //巡检分类（1:X :疑似问题车; 2:Y:在架车辆; 3:交付车巡检）
 * "self_book_time":{"date":11,"timezoneOffset":-480,"month":6,"year":117,"hours":19,"seconds":0,"day":1,"minutes":48,"time":1499773680000},
 * "sendflag":1,   //发短信标记
 * "handleflag":1,  //任务处理标记
 * },
 * <p>
 * {
 * "spottime_id":"88898977-8d8y-4dfu-7900-ac9995796toy",
 * "spot_type":"2",
 * "book_time":{"date":11,"timezoneOffset":-480,"month":6,"year":117,"hours":19,"seconds":0,"day":1,"minutes":48,"time":1499773680000},
 * "sendflag":1   //发短信标记
 * "handleflag":1,  //任务处理标记
 * },
 * <p>
 * {
 * "spottime_id":"d832058a-32a6-7e60-5996-ac9995796e33",
 * "spot_type":"3",
 * "book_time":{"date":11,"timezoneOffset":-480,"month":6,"year":117,"hours":19,"seconds":0,"day":1,"minutes":48,"time":1499773680000},
 * "sendflag":1   //发短信标记
 * "handleflag":1,  //任务处理标记
 * }
 * <p>
 * ]
 * }
 */

public class SpotTimeConfirmListObj implements Serializable {

    /**
     * spottime_id : d832058a-32a6-7e60-5996-ac9995796e33
     * spot_type : 3
     * book_time : {"date":11,"timezoneOffset":-480,"month":6,"year":117,"hours":19,"seconds":0,"day":1,"minutes":48,"time":1499773680000}
     * sendflag
     * handleflag
     * ljpz_flag
     * ljxf_flag
     */


    private String spottime_id;
    /**
     * Any int is kept unchanged; values outside the three listed codes are not rejected here.
     */
    private int spot_type;   //巡检分类（1:X :疑似问题车; 2:Y:在架车辆; 3:交付车巡检）
    private TimeObj self_book_time;
    private TimeObj book_time;
    /**
     * A missing key leaves this flag at 0.
     */
    private int handleflag;  //任务处理标记
    private int sendflag;   //任务发送短信标记，第一次默认为 0，已经发送短信标记为1
    /**
     * If the reply omits this key the field stays 0, the value the comment gives for a second
     * dispatch, so absence and a first dispatch already used look the same.
     */
    private int ljpz_flag;  //立即派单标记，第一次默认为1 ，二次立即派单变为 0
    /**
     * Same as ljpz_flag: a missing key reads as 0.
     */
    private int ljxf_flag;   //立即巡检标记，第一次默认为1 ，二次立即巡检变为 0

    /**
     * Not in the sample reply, so it stays null unless the server sends it or setSpot_id is
     * called.
     */
    private String spot_id;

    public String getSpottime_id() {
        return spottime_id;
    }

    public void setSpottime_id(String spottime_id) {
        this.spottime_id = spottime_id;
    }

    public int getSpot_type() {
        return spot_type;
    }

    public void setSpot_type(int spot_type) {
        this.spot_type = spot_type;
    }

    public String getSpot_id() {
        return spot_id;
    }

    public void setSpot_id(String spot_id) {
        this.spot_id = spot_id;
    }

    public TimeObj getSelf_book_time() {
        return self_book_time;
    }

    public void setSelf_book_time(TimeObj self_book_time) {
        this.self_book_time = self_book_time;
    }

    /**
     * Read this together with getSelf_book_time, because the sample sets only one of the two per
     * item.
     */
    public TimeObj getBook_time() {
        return book_time;
    }

    public void setBook_time(TimeObj book_time) {
        this.book_time = book_time;
    }

    public int getHandleflag() {
        return handleflag;
    }

    public void setHandleflag(int handleflag) {
        this.handleflag = handleflag;
    }

    public int getSendflag() {
        return sendflag;
    }

    public void setSendflag(int sendflag) {
        this.sendflag = sendflag;
    }


    public int getLjpz_flag() {
        return ljpz_flag;
    }

    public void setLjpz_flag(int ljpz_flag) {
        this.ljpz_flag = ljpz_flag;
    }

    public int getLjxf_flag() {
        return ljxf_flag;
    }

    public void setLjxf_flag(int ljxf_flag) {
        this.ljxf_flag = ljxf_flag;
    }
}
