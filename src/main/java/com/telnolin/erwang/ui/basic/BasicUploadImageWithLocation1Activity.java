/*
 * Keeps the activity's address, coordinates and city code filled from one location fix per resume.
 * onResume registers a listener with the shared CytLocationManager and starts it. The first fix
 * with an address stops the manager and stores its values, and onStop stops the manager if the
 * screen leaves first. A fix younger than 30 seconds that has a non-empty address is reused
 * without starting again. Subclasses call checkLocationAcquired as the gate before uploading.
 */
package com.telnolin.erwang.ui.basic;

import android.util.Log;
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
public class BasicUploadImageWithLocation1Activity<T> extends BasicUploadImage1Activity<T> {

    @BindView(R.id.locatedAddress)
    protected TextView locatedTextView;
    protected String locatedAddress = "";
    protected String displayAddress = "";
    protected String areaId = "";
    /**
     * Double.MIN_VALUE marks a coordinate that no fix has set yet.
     */
    protected double latitude = Double.MIN_VALUE;
    protected double longitude = Double.MIN_VALUE;
    /**
     * Holds the time of the last fix in milliseconds. It stays 0 until the first fix, so the reuse
     * check cannot pass before then.
     */
    private long lastLocation;

    @Override
    protected void onResume() {
        super.onResume();
        long now = System.currentTimeMillis();
        // Reuse a location acquired within the last 30 seconds.
        if(!Strings.isNullOrEmpty(locatedAddress) && now-lastLocation < 1000*30) {
            Log.d("MainActivity","30秒");
            return;
        }
        CytLocationManager.getInstance().init(activityThis, new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // stop() is called on the first callback with an address, so the manager is not
                // left running once a fix has been stored.
                if (Strings.isNullOrEmpty(location.getAddrStr())) {
                    return;
                }
                CytLocationManager.getInstance().stop();
                lastLocation = System.currentTimeMillis();
                locatedAddress = location.getAddrStr();
                Log.d("MainActivity",String.valueOf(locatedAddress));

                displayAddress = location.getAddrStr();
                Log.d("MainActivity",String.valueOf(locatedAddress));

                latitude = location.getLatitude();
                Log.d("MainActivity","latitude="+latitude);

                longitude = location.getLongitude();
                Log.d("MainActivity","longitude="+longitude);

                areaId = location.getCityCode();
            }
        });
        CytLocationManager.getInstance().start();
    }


    @Override
    protected void onStop() {
        super.onStop();
        CytLocationManager.getInstance().stop();
    }

    /**
     * Returns true only when a non-empty address is held and longitude differs from
     * Double.MIN_VALUE. Otherwise it shows a waiting toast and returns false, and the caller
     * should not proceed.
     */
    protected boolean checkLocationAcquired() {
        if (Strings.isNullOrEmpty(locatedAddress)) {
            ToastUtils.show(activityThis, "正在定位地址，请稍候。。。");
            return false;
        }

        if (longitude == Double.MIN_VALUE || longitude == Double.MIN_VALUE) {
            ToastUtils.show(activityThis, "正在获取经纬度，请稍候。。。");
            return false;
        }
        return true;
    }

}
