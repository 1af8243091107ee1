/*
 * Holds fixed strings for the app-update flow (the prompt texts, the APK download address, and the
 * download folder and file name) plus a broadcast action name.
 */
package com.telnolin.erwang.utils;

public class Constant {

    public static final String VERSION_INFO = "您当前版本过低，可能会影响当前应用的使用，确定现在更新吗？";
    public static final String DOWN_LOADED_INFO = "您已下载最新版本，是否现在立即更新安装？";
    public static final String DOWNLOAD_URL_APK = "http://www.app-download.example/UtilAction_download?type=2";
    public static final String DOWN_LOAD_IN_SERVICE = "down_load_in_service";
    /**
     * Both strings start with "/", so DOWN_LOAD_DIR + DOWN_LOAD_APK gives /YCK/APK/yck.apk.
     */
    public static final String DOWN_LOAD_DIR = "/YCK/APK";
    public static final String DOWN_LOAD_APK = "/yck.apk";

    private static final double LATITUDE = Double.MIN_VALUE;
    private static final double LONGITUDE = Double.MIN_VALUE;

    public static final String OFF_LINE_BROAD_CAST_RECEIVER = "com.cyt.offline-broad-cast";
}
