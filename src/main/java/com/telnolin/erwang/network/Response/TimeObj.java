package com.telnolin.erwang.network.Response;

import java.io.Serializable;

/**
 * A server date as sent in JSON: time is epoch milliseconds, date the day of month.
 */
public class TimeObj implements Serializable {
    private long time;
    private int date;
    private int hours;

    public long getTime() {
        return time;
    }

    public int getDate() {
        return date;
    }

    public int getHours() {
        return hours;
    }
}
