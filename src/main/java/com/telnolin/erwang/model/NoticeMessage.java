/*
 * Public-field holder for one notice's id, title, content and long date.
 */
package com.telnolin.erwang.model;

public class NoticeMessage {
    public String noticeId;
    public String noticeTitle;
    public String noticeContent;
    public long date;
}
