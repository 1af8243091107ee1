/*
 * Rescales the application and activity display metrics so that the screen width always equals 355
 * density units, while keeping the user's font-size ratio. The first call records the system
 * density and scaled density in static fields. It also registers a callback that refreshes the
 * recorded scaled density after a configuration change with a font scale. Every call, including
 * later ones, derives its new values from those recorded figures.
 */
package com.telnolin.erwang.utils;

import afu.org.checkerframework.checker.nullness.qual.NonNull;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * @功能描述：修改屏幕尺寸适配工具类
 */
public class DisplayUtil {

    private static float sNoncompatDensity;
    private static float sNoncompatScaledDensity;

    public static void setCustomDensity(@NonNull final Activity activity, @NonNull final Application application) {
        DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();

        // Capturing the values only while the field is still 0 keeps them from being replaced by
        // the rescaled metrics written below. It also makes sure the callback is registered only
        // once.
        if (sNoncompatDensity == 0) {
            sNoncompatDensity = appDisplayMetrics.density;
            sNoncompatScaledDensity = appDisplayMetrics.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        sNoncompatScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }

        //以355为标准宽度,density由当前屏幕宽度(整数)除以355获得
        //获得当前的像素密度
        float widthDensity = appDisplayMetrics.widthPixels / 355f;
        //获得当前的字体大小(scaledDensity)
        float scaledDensity = sNoncompatScaledDensity / sNoncompatDensity * widthDensity;
        //根据当前的分辨率计算dpi
        int densityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * widthDensity);

        appDisplayMetrics.density = widthDensity;
        appDisplayMetrics.scaledDensity = scaledDensity;
        appDisplayMetrics.densityDpi = densityDpi;

        DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = widthDensity;
        activityDisplayMetrics.scaledDensity = scaledDensity;
        activityDisplayMetrics.densityDpi = densityDpi;
    }
}
