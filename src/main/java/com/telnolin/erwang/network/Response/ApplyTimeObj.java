package com.telnolin.erwang.network.Response;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A server date as sent in JSON; time is epoch milliseconds. toString gives the date as text,
 * since a list shows it that way.
 */
public class ApplyTimeObj implements Serializable {
    private long time;

    public long getTime() {
        return time;
    }

    @Override
    public String toString() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }
}
