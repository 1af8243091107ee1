/*
 * Writes each logger message to logcat, prefixing the tag with a random digit that always differs
 * from the previous prefix.
 */
package com.telnolin.erwang.widget;

import android.util.Log;

import com.orhanobut.logger.LogStrategy;

public class CustomLogCatStrategy implements LogStrategy {
    private int lastKey;

    @Override
    public void log(int priority, String tag, String message) {
        Log.println(priority, randomKey() + tag, message);
    }

    private String randomKey() {
        int key = (int) (10 * Math.random());
        // A repeated digit is bumped and wrapped, so 9 after 9 becomes 0.
        if (key == lastKey) {
            key++;
            key = key % 10;
        }
        lastKey = key;
        return String.valueOf(key);
    }
}
