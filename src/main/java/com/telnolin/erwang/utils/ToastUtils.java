/*
 * Shows short, centered toasts through one shared Toast object, always created on the application
 * context. Later calls reuse that object: a new message replaces its text and shows it, while the
 * same message is shown again only when the clock has moved on since the previous call.
 */
package com.telnolin.erwang.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.widget.Toast;

import com.telnolin.erwang.CytApplication;

public class ToastUtils {

    protected static Toast toast = null;
    /**
     * oneTime holds the time of the previous call, and oldMsg holds the last text set through
     * setText.
     */
    private static long oneTime = 0;
    private static long twoTime = 0;
    private static String oldMsg;

    /**
     * Throws even when reached by reflection, so no instance is ever created.
     */
    private ToastUtils() {
        throw new RuntimeException("ToastUtils cannot be initialized!");
    }

    public static void show(Context mContext, String msg) {
        // mContext is not used, because the toast comes from CytApplication's context. oldMsg is
        // not set here, so repeating the first message still goes through the setText branch once.
        if (toast == null) {
            toast = Toast.makeText(CytApplication.getContext(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            if (msg.equals(oldMsg)) {
                // Repeats within the same millisecond are dropped: the same message at t=100 and
                // again at t=100 shows nothing, but at t=150 it shows again.
                if (twoTime - oneTime > 0) {
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            } else {
                oldMsg = msg;
                toast.setText(msg);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            // Updated on every call, whether or not anything was shown.
            oneTime = twoTime;
        }
    }

    public static void show(String msg) {
        if (toast == null) {
            toast = Toast.makeText(CytApplication.getContext(), msg, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            if (msg.equals(oldMsg)) {
                if (twoTime - oneTime > 0) {
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            } else {
                oldMsg = msg;
                toast.setText(msg);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            oneTime = twoTime;
        }
    }


    /**
     * The string is resolved with the given context before delegating.
     */
    public static void show(Context mContext, @StringRes int msgId) {
        show(mContext, mContext.getString(msgId));
    }
}
