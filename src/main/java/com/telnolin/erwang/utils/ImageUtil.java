/*
 * Delegates to DensityUtil, so both classes round dp the same way.
 */
package com.telnolin.erwang.utils;

import android.content.Context;

/**
 * Image sizing helpers.
 */
public class ImageUtil {
    public static int dp2px(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }
}
