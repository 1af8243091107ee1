/*
 * Carries the car list for a chosen task as TaskCarDetailObj rows; the list stays null unless set,
 * so check it first.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

/**
 * 展示有关于选择任务的车辆清单
 */

public class Response516_TaskCarDetail extends CYTResponse {

    private List<TaskCarDetailObj> list;

    public List<TaskCarDetailObj> getList() {
        return list;
    }

    public void setList(List<TaskCarDetailObj> list) {
        this.list = list;
    }
}
