/*
 * Turns a Baidu location result code into a Umeng analytics event, taking the event name from a
 * string resource kept for that code.
 */
package com.telnolin.erwang.location;

import android.content.Context;

import com.telnolin.erwang.R;
import com.umeng.analytics.MobclickAgent;

public class LocationCodeUtils {

    // 按百度定位返回码上报统计事件
    public static void submitLocationCode(int locationCode, Context mContext) {
        // Each of the nine listed codes sends exactly one event, and any other code reaches
        // default and sends nothing. default sits before case 505 but still catches only unlisted
        // codes, because matching ignores label order and every case breaks. mContext is used only
        // when a code matches.
        switch (locationCode) {
            case 61:
                MobclickAgent.onEvent(mContext, mContext.getString(R.string.bd_location_code_61));
                break;
            case 161:
                MobclickAgent.onEvent(mContext, mContext.getString(R.string.bd_location_code_161));
                break;
            case 66:
                MobclickAgent.onEvent(mContext, mContext.getString(R.string.bd_location_code_66));
                break;
            case 63:
                MobclickAgent.onEvent(mContext, mContext.getString(R.string.bd_location_code_63));
                break;
            case 162:
                MobclickAgent.onEvent(mContext, mContext.getString(R.string.bd_location_code_162));
                break;
            case 68:
                MobclickAgent.onEvent(mContext, mContext.getString(R.string.bd_location_code_68));
                break;
            case 167:
                MobclickAgent.onEvent(mContext, mContext.getString(R.string.bd_location_code_167));
                break;
            case 62:
                MobclickAgent.onEvent(mContext, mContext.getString(R.string.bd_location_code_62));
                break;
            default:
                break;
            case 505:
                MobclickAgent.onEvent(mContext, mContext.getString(R.string.bd_location_code_505));
                break;
        }
    }
}
