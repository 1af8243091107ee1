/*
 * Keeps app settings in one private SharedPreferences file named "settings" behind static helpers.
 * init must run first, because getPref only returns the field that init fills and every read and
 * write goes through it. Writes made through putValue, putKeysAndValues and the remove methods use
 * commit, which writes synchronously and reports success. saveSet uses apply and returns nothing.
 * Doubles are stored as their long bit pattern, so a double written by putValue must be read back
 * with getDouble.
 */
package com.telnolin.erwang.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.collect.ImmutableMap;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class AccountPrefs {
    /**
     * Set once by init and then shared by every accessor; before init runs, getPref returns null.
     */
    private static SharedPreferences Pref;

    /**
     * Holds the application context rather than the one passed in, so the static field keeps the
     * app-wide context.
     */
    private static Context ApplicationContext;

    public static void init(Context context) {
        // The check is repeated inside the lock so that two threads calling init at once keep only
        // one context. Once a context is stored, later calls do not replace it.
        if (ApplicationContext == null) {
            synchronized (AccountPrefs.class) {
                if (ApplicationContext == null && context != null)
                    ApplicationContext = context.getApplicationContext();
            }
        }
        // Created on the first init call that gets here and reused by all later calls.
        if (Pref == null)
            Pref = ApplicationContext.getSharedPreferences("settings",
                Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPref() {
        return Pref;
    }

    public static Context getApplicationContext() {
        return ApplicationContext;
    }

    public static boolean putValue(String key, Object value) {
        // Guava's ImmutableMap.of throws NullPointerException for a null key or value, so a null
        // is rejected before any editor is opened.
        return putKeysAndValues(
            ImmutableMap.of(key, value));
    }

    public static boolean removeKey(String keyName) {
        SharedPreferences.Editor editor = getPref().edit();
        editor.remove(keyName);
        return editor.commit();
    }

    public static boolean putKeysAndValues(
        Map<String, ?> keysAndValues) {
        // A null or empty map returns false and writes nothing.
        if (keysAndValues != null && keysAndValues.size() > 0) {
            SharedPreferences.Editor editor = getPref().edit();
            Iterator<?> iter = keysAndValues.entrySet()
                .iterator();
            //noinspection Duplicates
            while (iter.hasNext()) {
                Map.Entry<String, Object> entry = (Map.Entry<String, Object>) iter
                    .next();
                Object val = entry.getValue();
                // Maps each boxed type to the matching editor call. Any other type, such as Short,
                // throws before the commit below, so none of the entries in the map are saved.
                if (val instanceof Integer)
                    editor.putInt(entry.getKey(), (int) val);
                else if (val instanceof Float)
                    editor.putFloat(entry.getKey(), (float) val);
                else if (val instanceof Boolean)
                    editor.putBoolean(entry.getKey(), (boolean) val);
                else if (val instanceof Long)
                    editor.putLong(entry.getKey(), (long) val);
                else if (val instanceof Double) {
                    // doubles are stored as their raw long bits
                    editor.putLong(entry.getKey(),
                        Double.doubleToLongBits((double) val));
                } else if (val instanceof CharSequence) {
                    // Any CharSequence, for example a StringBuilder, is stored as its String form.
                    editor.putString(entry.getKey(), val.toString());
                } else
                    throw new ClassCastException("不支持的类型："
                        + val.getClass().getCanonicalName());
            }
            // All entries go out in one commit, so the map is saved as a unit, and the result is
            // whether that write succeeded.
            return editor.commit();
        }
        return false;
    }

    public static void saveSet(String key, Set<String> values) {
        // apply writes in the background and reports no result, unlike the commit-based setters.
        getPref().edit().putStringSet(key, values).apply();
    }

    public static Set<String> getSet(String key) {
        // A missing key yields a new empty HashSet instead of null.
        return getPref().getStringSet(key, new HashSet<String>());
    }

    public static long getLong(String keyName, long defValue) {
        return getPref().getLong(keyName, defValue);
    }

    public static int getInt(String keyName, int defValue) {
        return getPref().getInt(keyName, defValue);
    }

    public static String getString(String keyName,
                                   String defValue) {
        return getPref().getString(keyName, defValue);
    }

    public static boolean getBoolean(String keyName,
                                     boolean defValue) {
        return getPref().getBoolean(keyName, defValue);
    }

    public static Double getDouble(String keyName,
                                   double defValue) {
        // The default is converted to bits too, so a missing key gives back the default. For
        // example, getDouble(k, 1.5) with no k returns 1.5. A long stored directly with putValue
        // would be read as raw bits, not as its number.
        return Double.longBitsToDouble(getPref().getLong(keyName,
            Double.doubleToLongBits(defValue)));
    }

    public static boolean removeKeys(String... keyNames) {
        // All removals share one commit. An empty argument list commits without changes.
        SharedPreferences.Editor editor = getPref().edit();
        for (String keyName : keyNames) {
            editor.remove(keyName);
        }
        return editor.commit();
    }
}
