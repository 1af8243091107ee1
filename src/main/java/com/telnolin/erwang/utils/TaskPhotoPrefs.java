/*
 * Wraps one process-wide SharedPreferences file for task photo data behind static helpers. init
 * must run first, because it keeps the application context and opens the file, and every other
 * method goes through getPref(), which returns null until then. Writes that return a boolean use
 * commit, so they block until the file is written, while saveSet uses apply and returns at once.
 */
package com.telnolin.erwang.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.collect.ImmutableMap;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TaskPhotoPrefs {
    private static SharedPreferences Pref;
    private static Context ApplicationContext;

    public static void init(Context context) {
        // Double-checked lock, so only the first non-null context is kept; storing its application
        // context avoids holding an activity in a static field.
        if (ApplicationContext == null) {
            synchronized (TaskPhotoPrefs.class) {
                if (ApplicationContext == null && context != null) {
                    ApplicationContext = context.getApplicationContext();
                }
            }
        }
        // Opened once; later init calls leave the existing instance in place.
        if (Pref == null) {
            Pref = ApplicationContext.getSharedPreferences("taskPhotoPref.xml", Context.MODE_PRIVATE);
        }
    }

    public static SharedPreferences getPref() {
        return Pref;
    }

    public static Context getApplicationContext() {
        return ApplicationContext;
    }

    public static boolean putValue(String key, Object value) {
        return putKeysAndValues(ImmutableMap.of(key, value));
    }

    /**
     * Returns the commit result, which reports whether the write succeeded.
     */
    public static boolean removeKey(String key) {
        SharedPreferences.Editor editor = getPref().edit();
        editor.remove(key);
        return editor.commit();
    }

    public static boolean putKeysAndValues(Map<String, ?> valueMap) {
        // A null or empty map writes nothing and returns false.
        if (valueMap == null || valueMap.size() <= 0) {
            return false;
        }
        SharedPreferences.Editor editor = getPref().edit();
        for (Map.Entry<String, ?> entry : valueMap.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer)value);
            } else if (value instanceof Float) {
                editor.putFloat(entry.getKey(), (Float)value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean)value);
            } else if (value instanceof Long) {
                editor.putLong(entry.getKey(), (Long)value);
            } else if (value instanceof Double) {
                // Doubles have no native preference type, so their raw bits are stored as a long.
                // getDouble reverses this, and reading such a key with getLong gives the bits, not
                // the number.
                editor.putLong(entry.getKey(), Double.doubleToLongBits((Double)value));
            } else if (value instanceof CharSequence) {
                editor.putString(entry.getKey(), value.toString());
            } else {
                // Throwing here skips commit, so no entry of the map is written, including entries
                // already put into the editor.
                throw new ClassCastException("不支持的类型：" + value.getClass().getCanonicalName());
            }
        }
        return editor.commit();
    }

    public static void saveSet(String key, Set<String> values) {
        getPref().edit().putStringSet(key, values).apply();
    }

    public static Set<String> getSet(String key) {
        // A missing key yields a new empty set, never null.
        return getPref().getStringSet(key, new HashSet<String>());
    }

    public static long getLong(String key, long defaultValue) {
        return getPref().getLong(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return getPref().getInt(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return getPref().getString(key, defaultValue);
    }

    /**
     * The default is converted to bits too, so a missing key returns defaultValue unchanged.
     */
    public static Double getDouble(String key, double defaultValue) {
        return Double.longBitsToDouble(getPref().getLong(key, Double.doubleToLongBits(defaultValue)));
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPref().getBoolean(key, defaultValue);
    }

    /**
     * All keys are removed in one commit; with no arguments, an empty edit is committed.
     */
    public static boolean removeKeys(String ... keys) {
        SharedPreferences.Editor editor = getPref().edit();
        for (String key : keys) {
            editor.remove(key);
        }
        return editor.commit();
    }
}
