/*
 * Rounds dp times screen density to the nearest pixel: 3dp at density 1.5 gives 4.5, then 5.
 */
package com.telnolin.erwang.utils;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels.
 */
public class DensityUtil {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
