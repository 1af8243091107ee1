/*
 * Static helpers for Android runtime permissions. checkPermissions collects every given permission
 * that is not granted, or for which the system says to show a rationale, and requests them in one
 * call under the caller's request code. The results arrive later in the activity's callback, where
 * checkSelfResult decides whether all were granted. hasMissingPermission only checks and requests
 * nothing.
 */
package com.telnolin.erwang.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {


    /**
     * A set of permissions for callers to pass in, and no method here reads it; the local list in
     * checkPermissions only reuses its name.
     */
    public static String[] permissionList = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO

    };

    /**
     * 检查权限，如果没有，则申请。
     *
     * @param activity    上下文
     * @param requestCode 请求码
     * @param permissions 权限
     */
    public static void checkPermissions(Activity activity, int requestCode, String... permissions) {

        List<String> permissionList = findDeniedPermissions(activity, permissions);

        // A request is made only when something is missing, so when all are granted no dialog
        // appears and no result callback follows.
        if (permissionList != null && permissionList.size() > 0) {
            ActivityCompat.requestPermissions(activity, permissionList.toArray(new String[permissionList.size()]), requestCode);
        }
    }

    public static List<String> findDeniedPermissions(Activity activity, String[] permissions) {
        List<String> desiniedPermissions = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                desiniedPermissions.add(p);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                desiniedPermissions.add(p);
            }
        }
        return desiniedPermissions;
    }

    /**
     * Returns true when any permission is missing.
     */
    public static boolean hasMissingPermission(Context activity, String[] permissions) {
        // Returns at the first permission not granted, and an empty array gives false.
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public static boolean checkSelfResult(int[] grantResults) {
        // True only when every entry is PERMISSION_GRANTED, and an empty array also gives true.
        for (int p : grantResults) {
            if (p != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


}
