/*
 * Holds one entry of a showroom settlement task list: record IDs, car counts, entry type,
 * time-source flag, send time, expected chassis, dealer name, a handling flag, a booking time and
 * a move-task ID. Its numeric fields are boxed Integers, so each can be null when no value was
 * set, unlike the int fields of sibling classes.
 */
package com.telnolin.erwang.network.Response;

public class EwSpottestListObj {

    private String spottest_time_id;// 展厅落户id
    private Integer spottest_id;// oatest表id
    /**
     * Returned as Integer: auto-unboxing a null, as in int n = getCar_num(), throws
     * NullPointerException, so check for null first.
     */
    private Integer car_num;// 车辆数量
    private Integer car_left;// 剩余车辆
    private Integer spottest_type;// 待录入 1---> 单录入，2--->小批量（表格），3----> 大批量（dll）
    private Integer timemodifyflag;// 自动时间修改标志（1为用事表示，0为用系统时间）
    private String send_time;// 发车时间
    private String chassis;// 预期车架号
    private String distributor_name;// 落户经销商
    /**
     * No codes are defined for handleflag here; like the other Integer fields it may be null.
     */
    private Integer handleflag;
    /**
     * book_time stays null until setBook_time is called.
     */
    private TimeObj book_time;
    private String move_task_id;

    public Integer getHandleflag() {
        return handleflag;
    }

    public void setHandleflag(Integer handleflag) {
        this.handleflag = handleflag;
    }

    public String getSpottest_time_id() {
        return spottest_time_id;
    }

    public void setSpottest_time_id(String spottest_time_id) {
        this.spottest_time_id = spottest_time_id;
    }

    public Integer getSpottest_id() {
        return spottest_id;
    }

    public void setSpottest_id(Integer spottest_id) {
        this.spottest_id = spottest_id;
    }

    public Integer getCar_num() {
        return car_num;
    }

    public void setCar_num(Integer car_num) {
        this.car_num = car_num;
    }

    public Integer getCar_left() {
        return car_left;
    }

    public void setCar_left(Integer car_left) {
        this.car_left = car_left;
    }



    /**
     * Reads and writes the same spottest_type field as getSpottest_type and setSpottest_type
     * further down, so either pair sees the other's changes.
     */
    public Integer getSpottesttype() {
        return spottest_type;
    }

    public void setSpottesttype(Integer spottest_type) {
        this.spottest_type = spottest_type;
    }

    public Integer getTimemodifyflag() {
        return timemodifyflag;
    }

    public void setTimemodifyflag(Integer timemodifyflag) {
        this.timemodifyflag = timemodifyflag;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String getChassis() {
        return chassis;
    }

    public void setChassis(String chassis) {
        this.chassis = chassis;
    }

    public String getDistributor_name() {
        return distributor_name;
    }

    public void setDistributor_name(String distributor_name) {
        this.distributor_name = distributor_name;
    }

    public Integer getSpottest_type() {
        return spottest_type;
    }

    public void setSpottest_type(Integer spottest_type) {
        this.spottest_type = spottest_type;
    }

    public TimeObj getBook_time() {
        return book_time;
    }

    public void setBook_time(TimeObj book_time) {
        this.book_time = book_time;
    }

    public String getMove_task_id() {
        return move_task_id;
    }

    public void setMove_task_id(String move_task_id) {
        this.move_task_id = move_task_id;
    }
}
