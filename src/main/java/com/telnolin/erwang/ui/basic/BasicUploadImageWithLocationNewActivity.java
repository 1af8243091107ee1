/*
 * Requests a new location fix every time the screen resumes and shows its progress in the bound
 * locatedTextView. onResume resets the fix, shows a placeholder, registers a listener with
 * CytLocationManager and starts it. The listener stops the manager, stores address, coordinates
 * and city code, and writes the address to the label. Unlike the sibling classes, there is no
 * time-based reuse. checkLocationAcquired compares against the parent's INVAlID_LOCATION_VALUE.
 */
package com.telnolin.erwang.ui.basic;

import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.telnolin.erwang.R;
import com.telnolin.erwang.location.CytLocationManager;
import com.telnolin.erwang.utils.ToastUtils;
import com.google.common.base.Strings;

/**
 * Activity just for location features for overriding onResume and onStop.
 */
public class BasicUploadImageWithLocationNewActivity<T> extends BasicUploadImageNewActivity<T> {

    @BindView(R.id.locatedAddress)
    protected TextView locatedTextView;
    protected String locatedAddress = "";
    protected String displayAddress = "";
    protected String areaId = "";
    protected double latitude = Double.MIN_VALUE;
    protected double longitude = Double.MIN_VALUE;

    @Override
    protected void onResume() {
        super.onResume();
        latitude = Double.MIN_VALUE;
        longitude = Double.MIN_VALUE;
        locatedAddress = "";
        displayAddress = "正在获取当前地址";

        // The label is written directly, so ButterKnife must have bound locatedTextView before
        // onResume runs.
        locatedTextView.setText(displayAddress);

        CytLocationManager.getInstance().init(activityThis, new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                CytLocationManager.getInstance().stop();
                locatedAddress = location.getAddrStr();
                displayAddress = location.getAddrStr();
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                areaId = location.getCityCode();
                // The same label is refreshed from the callback, replacing the placeholder with
                // the fix address.
                locatedTextView.setText(displayAddress);
            }
        });
        CytLocationManager.getInstance().start();
    }


    @Override
    protected void onStop() {
        super.onStop();
        CytLocationManager.getInstance().stop();
    }


    protected boolean checkLocationAcquired() {
        if (Strings.isNullOrEmpty(locatedAddress)) {
            ToastUtils.show(activityThis, "正在定位地址，请稍候。。。");
            return false;
        }

        // INVAlID_LOCATION_VALUE equals Double.MIN_VALUE, the value the coordinates start with and
        // are reset to on each resume.
        if (longitude == INVAlID_LOCATION_VALUE || longitude == INVAlID_LOCATION_VALUE) {
            ToastUtils.show(activityThis, "正在获取经纬度，请稍候。。。");
            return false;
        }
        return true;
    }

}
