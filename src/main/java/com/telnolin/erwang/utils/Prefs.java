/*
 * A static front over one SharedPreferences file, named from the given prefix plus "_settings" and
 * opened in private mode. An init variant must run before any read or write, because every
 * accessor goes through the shared Pref field. Writes go through putKeysAndValues, which picks an
 * editor method by each value's runtime type and commits synchronously. Doubles are stored as
 * their raw long bits and read back through getDouble, while sets are written asynchronously with
 * apply.
 */
package com.telnolin.erwang.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnolin.erwang.CytApplication;
import com.google.common.collect.ImmutableMap;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Prefs {
    /**
     * Read by every accessor and left null until init, so any read or write before init throws
     * NullPointerException.
     */
    private static SharedPreferences Pref;
    private static Context ApplicationContext;

    /**
     * 初始化，创建文件保存的sp
     *
     * @param context
     * @param prefsName 保存的文件名
     */
    public static void init(Context context, String prefsName) {
        if (ApplicationContext == null) {
            synchronized (Prefs.class) {
                // The argument only has to be non-null, and the stored context always comes from
                // CytApplication.getContext; with a null argument and nothing stored, the
                // file-opening step below throws.
                if (ApplicationContext == null && context != null) {
                    ApplicationContext = CytApplication.getContext();
                }
            }
        }
        // Only the first call opens a file, and later calls with another prefsName keep using the
        // first one.
        if (Pref == null) {
            Pref = ApplicationContext.getSharedPreferences(prefsName + "_settings",
                    Context.MODE_PRIVATE);
        }
    }

    /**
     * 初始化，创建文件保存的sp
     *
     * @param context
     * @param prefsName 保存的文件名
     * @param isShared  true：重新创建sp
     */
    public static void init(Context context, String prefsName, boolean isShared) {
        if (ApplicationContext == null) {
            synchronized (Prefs.class) {
                if (ApplicationContext == null && context != null) {
                    ApplicationContext = CytApplication.getContext();
                }
            }
        }
        // True swaps in the named file even if one is already open, redirecting every accessor;
        // false leaves Pref as it was, possibly still null.
        if (isShared) {
            Pref = ApplicationContext.getSharedPreferences(prefsName + "_settings",
                    Context.MODE_PRIVATE);
        }
    }

    /**
     * 获取SharedPreferences对象
     *
     * @return SharedPreferences
     */
    public static SharedPreferences getPref() {
        return Pref;
    }

    /**
     * 获取上下文
     *
     * @return Context
     */
    public static Context getApplicationContext() {
        return ApplicationContext;
    }


    /**
     * 保存单个键值对
     *
     * @param key   key
     * @param value value
     * @return 是否成功
     */
    public static boolean putValue(String key, Object value) {
        // ImmutableMap.of throws NullPointerException for a null key or value, so a null value is
        // rejected before any type check.
        return putKeysAndValues(ImmutableMap.of(key, value));
    }

    /**
     * 根据key 删除单个缓存
     *
     * @param key key
     * @return 是否成功
     */
    public static boolean removeKey(final String key) {
        SharedPreferences.Editor editor = getPref().edit();
        editor.remove(key);
        // commit writes synchronously and returns whether the change reached storage.
        return editor.commit();
    }

    /**
     * 批量添加键值对
     *
     * @param keysAndValues 键值对
     * @return 返回是否成功
     */
    public static boolean putKeysAndValues(Map<String, ?> keysAndValues) {
        // A null or empty map writes nothing and returns false.
        if (null != keysAndValues && keysAndValues.size() > 0) {
            SharedPreferences.Editor editor = getPref().edit();
            for (Map.Entry<String, ?> entry : keysAndValues.entrySet()) {
                Object obj = entry.getValue();
                // 判断值得类型，最后保存
                if (obj instanceof Integer) {
                    editor.putInt(entry.getKey(), (int) obj);
                } else if (obj instanceof Float) {
                    editor.putFloat(entry.getKey(), (float) obj);
                } else if (obj instanceof Boolean) {
                    editor.putBoolean(entry.getKey(), (boolean) obj);
                } else if (obj instanceof Long) {
                    editor.putLong(entry.getKey(), (Long) obj);
                } else if (obj instanceof Double) {
                    // Stores the double's IEEE bit pattern to keep full precision. For example,
                    // 1.0 is saved as 4607182418800017408 and getDouble turns it back into 1.0,
                    // while getLong on that key returns the raw bits.
                    editor.putLong(entry.getKey(), Double.doubleToLongBits((Double) obj));
                } else if (obj instanceof CharSequence) {
                    editor.putString(entry.getKey(), obj.toString());
                } else {
                    // Throws before commit, so nothing from the batch is saved; a null value in a
                    // map passed directly also throws here, from getClass.
                    throw new ClassCastException("不支持的类型：" + obj.getClass().getCanonicalName());
                }
            }
            // Every entry in the map goes out in this single commit.
            return editor.commit();
        } else {
            return false;
        }
    }

    /**
     * 保存set集合
     *
     * @param key
     * @param strSet
     */
    public static void saveSet(String key, Set<String> strSet) {
        // apply saves in the background and returns nothing, unlike the commit-based writers here.
        getPref().edit().putStringSet(key, strSet).apply();
    }

    /**
     * 获取sp中的set集合
     *
     * @param key
     * @return
     */
    public static Set<String> getSet(String key) {
        // A missing key gives a new empty set, while a stored set comes from SharedPreferences and
        // must not be modified in place.
        return getPref().getStringSet(key, new HashSet<String>());
    }

    /**
     * 获取sp中的long值
     *
     * @param key
     * @param defLongValue
     * @return
     */
    public static long getLong(String key, long defLongValue) {
        return getPref().getLong(key, defLongValue);
    }

    /**
     * 获取sp中的int值
     *
     * @param key
     * @param defIntValue
     * @return
     */
    public static int getInt(String key, int defIntValue) {
        return getPref().getInt(key, defIntValue);
    }

    /**
     * 获取sp中的String值
     *
     * @param key
     * @param defStrValue
     * @return
     */
    public static String getString(String key, String defStrValue) {
        return getPref().getString(key, defStrValue);
    }

    /**
     * 获取sp中的double值
     *
     * @param key
     * @param defValue
     * @return
     */
    public static Double getDouble(String key, double defValue) {
        // The default is encoded to bits the same way, so a missing key decodes back to exactly
        // defValue.
        return Double.longBitsToDouble(getPref().getLong(key, Double.doubleToLongBits(defValue)));
    }

    /**
     * 获取sp中的boolean值
     *
     * @param key
     * @param defBooleanValue
     * @return
     */
    public static boolean getBoolean(String key, boolean defBooleanValue) {
        return getPref().getBoolean(key, defBooleanValue);
    }

    /**
     * 批量删除
     *
     * @param keys 需要删除的key的可变参数
     * @return 是否成功
     */
    public static boolean removeKeys(String... keys) {
        SharedPreferences.Editor editor = getPref().edit();
        for (String key : keys) {
            editor.remove(key);
        }
        // All removals go through one commit, and with no keys it still commits and reports the
        // result.
        return editor.commit();
    }

}
