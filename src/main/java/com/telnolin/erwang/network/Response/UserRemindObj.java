/*
 * Describes one reminder message by id, title, content and release time, with the time kept as a
 * string. Being Serializable, it can travel in a Bundle.
 */
package com.telnolin.erwang.network.Response;

import java.io.Serializable;

/**
 * A reminder message.
 */
public class UserRemindObj implements Serializable {
    private String id;
    private String title;
    private String content;
    private String releaseTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getReleaseTime() {
        return releaseTime;
    }
}
