/*
 * Describes one row of the inspection task list: task and inspection ids, car counts, type, send
 * time, status text and a reschedule flag. Values pass through unchanged, and nothing here derives
 * car_left from car_num.
 */
package com.telnolin.erwang.network.Response;

/**
 * 显示巡检任务列表
 */

public class SpottestListObj {
    private String movetask_id;
    private String spottest_id;  //移动巡检编号
    private int car_num;     //该巡检的任务的车辆的数量
    private int spottesttype;        //1:X :疑似问题车; 2:Y:在架车辆; 3:交付车巡检
    private String send_time;   //巡检点的时间
    /**
     * A String rather than a code, so compare it as text; it is null if the reply leaves it out.
     */
    private String status;      //如果是未发车，点点不了，变色。已完成
    /**
     * Independent of car_num, since the class enforces no rule such as car_left being at most
     * car_num.
     */
    private int car_left;       //当前剩余多少车辆
    /**
     * An int flag; nothing here measures the ten-minute window, and the field only carries the
     * server's answer.
     */
    private int timemodifyflag;  // 当前两个时间是否处在不改期时间=10分钟内

    public String getMovetask_id() {
        return movetask_id;
    }

    public void setMovetask_id(String movetask_id) {
        this.movetask_id = movetask_id;
    }

    public String getSpottest_id() {
        return spottest_id;
    }

    public void setSpottest_id(String spottest_id) {
        this.spottest_id = spottest_id;
    }

    public int getCar_num() {
        return car_num;
    }

    public void setCar_num(int car_num) {
        this.car_num = car_num;
    }

    public int getSpottesttype() {
        return spottesttype;
    }

    public void setSpottesttype(int spottesttype) {
        this.spottesttype = spottesttype;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getCar_left() {
        return car_left;
    }

    public void setCar_left(int car_left) {
        this.car_left = car_left;
    }

    public int getTimemodifyflag() {
        return timemodifyflag;
    }

    public void setTimemodifyflag(int timemodifyflag) {
        this.timemodifyflag = timemodifyflag;
    }
}
