/*
 * Holds an audit task summary on top of NumResponse: a task type code, a statistics time and an ew
 * count, all as Strings, plus a list of AuditSelfCarTaskDetailObj entries.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response320_AuditSelfCarTaskDetail extends NumResponse {
    /**
     * Text codes "1" and "2" per the comment; compare them with equals.
     */
    private String task_type;   //1:自搬车 2：换车
    private String task_time;   //统计时间
    /**
     * A count stored as text; parsing it throws NumberFormatException when it is null or
     * non-numeric.
     */
    private String ew_num;   //二网数量
    private List<AuditSelfCarTaskDetailObj> list;

    public List<AuditSelfCarTaskDetailObj> getList() {
        return list;
    }

    public void setList(List<AuditSelfCarTaskDetailObj> list) {
        this.list = list;
    }

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public String getTask_time() {
        return task_time;
    }

    public void setTask_time(String task_time) {
        this.task_time = task_time;
    }

    public String getEw_num() {
        return ew_num;
    }

    public void setEw_num(String ew_num) {
        this.ew_num = ew_num;
    }
}
