/*
 * Stand-in for the Umeng analytics SDK (com.umeng.umsdk:common). The served SDK's classes fail the JVM's
 * bytecode verifier (obfuscated code without stack map frames), so it can't run under Robolectric. An
 * analytics service is not rebuilt: events and page visits only go to the log.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "event " + eventId);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "pause " + context.getClass().getSimpleName());
    }
}
