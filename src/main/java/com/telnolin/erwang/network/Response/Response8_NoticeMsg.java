/*
 * Carries notice and message rows as NoticeMessageObj items; the list stays null unless set, so
 * check it first.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

/**
 * 公告 消息 列表
 */

public class Response8_NoticeMsg extends NumResponse {


    private List<NoticeMessageObj> list;

    public List<NoticeMessageObj> getList() {
        return list;
    }

    public void setList(List<NoticeMessageObj> list) {
        this.list = list;
    }
}
