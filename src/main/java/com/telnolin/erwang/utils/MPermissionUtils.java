/*
 * Handles one permission request at a time. When PermissionUtils reports nothing missing, the
 * listener hears at once. Otherwise the request code and the listener are stored, and the activity
 * must pass its result to onRequestPermissionsResult, which answers the listener and then forgets
 * it.
 */
package com.telnolin.erwang.utils;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

/**
 * Requests runtime permissions and reports the outcome to one listener.
 */
public class MPermissionUtils {
    private static int mRequestCode = -1;
    private static OnPermissionListener mOnPermissionListener;

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    public static void requestPermissionsResult(Activity activity, int requestCode, String[] permissions, OnPermissionListener listener) {
        if (!PermissionUtils.hasMissingPermission(activity, permissions)) {
            listener.onPermissionGranted();
            return;
        }
        mRequestCode = requestCode;
        // A newer request replaces the stored listener, so only the latest one is answered.
        mOnPermissionListener = listener;
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != mRequestCode || mOnPermissionListener == null) {
            return;
        }
        if (PermissionUtils.checkSelfResult(grantResults)) {
            mOnPermissionListener.onPermissionGranted();
        } else {
            mOnPermissionListener.onPermissionDenied();
        }
        // Cleared so a repeated result for the same code reaches no listener.
        mOnPermissionListener = null;
    }
}
