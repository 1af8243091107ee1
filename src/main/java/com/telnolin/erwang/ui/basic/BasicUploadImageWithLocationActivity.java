/*
 * Refreshes the address, coordinates and city code from the shared CytLocationManager each time
 * the screen resumes. Before asking for a fix, it discards the previous one and shows a
 * placeholder address. The listener stops the manager on its first callback with an address and
 * stores the fix, and onStop stops the manager if the screen leaves before a fix arrives.
 * checkLocationAcquired lets subclasses hold back an upload until both address and longitude are
 * present.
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
public class BasicUploadImageWithLocationActivity<T> extends BasicUploadImageActivity<T> {

    @BindView(R.id.locatedAddress)
    protected TextView locatedTextView;
    protected String locatedAddress = "";
    protected String displayAddress = "";
    protected String areaId = "";
    protected double latitude = Double.MIN_VALUE;
    protected double longitude = Double.MIN_VALUE;
    private long lastLocation;

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the stored fix here makes checkLocationAcquired fail until the listener reports
        // again after this resume.
        latitude = Double.MIN_VALUE;
        longitude = Double.MIN_VALUE;
        locatedAddress = "";
        // displayAddress holds a placeholder text until the fix replaces it.
        displayAddress = "正在获取当前地址";

        long now = System.currentTimeMillis();

        if(!Strings.isNullOrEmpty(locatedAddress) && now-lastLocation < 1000*30) {
            return;
        }
            CytLocationManager.getInstance().init(activityThis, new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // Stopping on the first callback with an address keeps the manager from
                    // running on after one fix has been stored.
                    if (Strings.isNullOrEmpty(location.getAddrStr())) {
                        return;
                    }
                    CytLocationManager.getInstance().stop();
                    lastLocation = System.currentTimeMillis();
                    locatedAddress = location.getAddrStr();
                    displayAddress = location.getAddrStr();
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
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
     * Returns false with a toast while the address is empty or longitude still equals
     * Double.MIN_VALUE, and returns true once a fix has filled both.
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
