/*
 * Holds one show task on top of NumResponse. Six String fields name the distributor, the bank, the
 * start and end time, and the show's name and address, and a list holds ShowTaskDetailObj items.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response17_ShowTaskDetail extends NumResponse {
    private String distributor_name;
    private String bank_name;
    /**
     * Start and end times are stored as text; nothing here parses them or checks that start_time
     * comes before end_time.
     */
    private String start_time;
    private String end_time;
    private String show_name;
    private String show_address;

    /**
     * The list is kept apart from the six header fields and stays null until setList runs, so
     * check it for null before iterating.
     */
    private List<ShowTaskDetailObj> list;

    public String getDistributor_name() {
        return distributor_name;
    }

    public void setDistributor_name(String distributor_name) {
        this.distributor_name = distributor_name;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getShow_name() {
        return show_name;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public String getShow_address() {
        return show_address;
    }

    public void setShow_address(String show_address) {
        this.show_address = show_address;
    }

    public List<ShowTaskDetailObj> getList() {
        return list;
    }

    public void setList(List<ShowTaskDetailObj> list) {
        this.list = list;
    }
}
