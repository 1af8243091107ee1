/*
 * Writes messages to logcat under one of four fixed tags picked by an int constant. Only log also
 * persists the message: it builds a timestamped line and hands it to ThreadPoolService as a
 * LogSaveTask, so the file write runs off the caller's thread. The other methods reach logcat
 * only.
 */
package com.telnolin.erwang.log;

import android.util.Log;

import com.telnolin.erwang.utils.Utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SLog {
    public static final int COMMON = 0;
    public static final int CAR_PHOTOGRAPH = 1;
    public static final int ASSOCIATE = 2;
    public static final int RETASK = 3;

    /**
     * Source-retained and declaring no allowed values, so it documents the tag parameters without
     * limiting which ints callers pass.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoggerTag {
    }

    private final static String TAG_COMMON = "tag_common";
    private final static String TAG_CAR_PHOTOGRAPH = "tag_car_photograph";
    private final static String TAG_ASSOCIATE = "tag_associate";
    private final static String TAG_RETASK = "tag_retask";

    public static void log(@LoggerTag int tagType, String message) {
        Log.d(getTag(tagType), message);
        ThreadPoolService.addTask(new LogSaveTask(getLogInfo(getTag(tagType), message)));
    }

    public static void logI(@LoggerTag int tagType, String message) {
        Log.i(getTag(tagType), message);
    }

    public static void logW(@LoggerTag int tagType, String message) {
        Log.w(getTag(tagType), message);
    }

    public static void logW(@LoggerTag int tagType, String message, Throwable tr) {
        Log.w(getTag(tagType), message, tr);
    }

    public static void logE(@LoggerTag int tagType, String message) {
        Log.e(getTag(tagType), message);
    }

    public static void logE(@LoggerTag int tagType, String message, Throwable tr) {
        Log.e(getTag(tagType), message, tr);
    }


    /**
     * Joins timestamp, tag and message with two spaces between each, e.g. tag_common and "hi" give
     * "<timestamp>  tag_common  hi".
     */
    private static String getLogInfo(String tag, String msg) {
        StringBuilder sb = new StringBuilder();
        sb.append(Utils.millisecondToStandardDate(System.currentTimeMillis()));
        sb.append(" ");
        sb.append(" ");
        sb.append(tag);
        sb.append(" ");
        sb.append(" ");
        sb.append(msg);
        return sb.toString();
    }

    /**
     * Any value other than the four constants falls to default and returns the initial ""
     * unchanged.
     */
    private static String getTag(int loggerTag) {
        String tag = "";
        switch (loggerTag) {
            case COMMON:
                tag = TAG_COMMON;
                break;
            case CAR_PHOTOGRAPH:
                tag = TAG_CAR_PHOTOGRAPH;
                break;
            case ASSOCIATE:
                tag = TAG_ASSOCIATE;
                break;
            case RETASK:
                tag = TAG_RETASK;
                break;
            default:
                break;
        }
        return tag;
    }

}
