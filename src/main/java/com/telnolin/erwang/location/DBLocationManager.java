/*
 * Keeps one shared Baidu LocationClient and caches the last address, city code, latitude and
 * longitude it reports. init creates the client, registers the inner listener and applies the
 * options. start clears the cache and starts updates, running init first when no client exists.
 * Each callback with a non-empty address overwrites all four cached values, so the getters and
 * checkLocationAcquired see a result only after such a callback. restart and stop call the client
 * directly.
 */
package com.telnolin.erwang.location;

import android.content.Context;
import android.location.LocationManager;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.telnolin.erwang.CytApplication;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.google.common.base.Strings;

public class DBLocationManager {
    /**
     * Created on the first getInstance call; the Context given then is kept and contexts passed on
     * later calls are ignored.
     */
    private static DBLocationManager instance;
    public static final String TAG = "DBLocationManager";
    private LocationClient mLocationClient = null;
    private BDLocationListener myListener = new MyLocationListener();
    private String locatedAddress = "";
    private String areaId = "";
    /**
     * Double.MIN_VALUE, the smallest positive double, marks a coordinate not yet received; start
     * resets both coordinates to it.
     */
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private Context mContext;

    private DBLocationManager(Context context) {
        mContext = context;
    }

    public static DBLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new DBLocationManager(context);
        }
        return instance;
    }

    public void init() {
        // Built on the application context from CytApplication, not on the stored mContext.
        mLocationClient = new LocationClient(CytApplication.getContext()); //声明LocationClient类
        mLocationClient.registerLocationListener(myListener);             //注册监听函数
        configLocation();
        // The GPS check only warns with a toast; setup goes ahead whether or not GPS is enabled.
        LocationManager lm = (LocationManager) CytApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
        //如果gps无法使用
        if (!lm
                .isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            ToastUtils.show(CytApplication.getContext(), "GPS未打开");
        }
    }

    public void start() {
        // Clearing first means readers see empty or sentinel values, not a previous fix, until the
        // next callback arrives.
        locatedAddress = "";
        latitude = Double.MIN_VALUE;
        longitude = Double.MIN_VALUE;
        areaId = "";
        if (mLocationClient != null) {
            mLocationClient.start();
        } else {
            init();
            mLocationClient.start();
        }
    }

    public void restart() {
        // Needs init or start to have run, since mLocationClient is null until then.
        mLocationClient.restart();
    }

    public void stop() {
        // Same precondition as restart: the client must already exist.
        mLocationClient.stop();
    }


    private void configLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("gcj02");//设置返回的定位结果坐标系
        option.setScanSpan(10000);//设置发起定位请求的间隔
        option.setIsNeedAddress(true);//需要地址信息
        option.setOpenGps(true);//使用gps
        option.setLocationNotify(true);//开启位置提醒
        option.setIsNeedLocationDescribe(true);//需要位置语义化结果
        option.setIsNeedLocationPoiList(true);//需要POI结果
        option.setIgnoreKillProcess(false);//stop时不忽略杀死定位进程
        option.setEnableSimulateGps(false);//不启用GPS仿真结果
        mLocationClient.setLocOption(option);
    }

    public String getLocatedAddress() {
        return locatedAddress;
    }

    public String getAreaId() {
        return areaId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Returns true only when an address is cached and longitude is off the sentinel. Otherwise it
     * shows a wait toast and returns false, and the address check comes first.
     */
    public boolean checkLocationAcquired() {
        if (Strings.isNullOrEmpty(locatedAddress)) {
            ToastUtils.show(CytApplication.getContext(), "正在定位地址，请稍候...");
            return false;
        }

        if (longitude == Double.MIN_VALUE ||
                longitude == Double.MIN_VALUE) {
            ToastUtils.show(CytApplication.getContext(), "正在获取经纬度，请稍候...");
            return false;
        }

        return true;
    }

    /**
     * Non-static, so each callback writes straight into the outer manager's cached fields.
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            //提交百度sdk返回码
            LocationCodeUtils.submitLocationCode(location.getLocType(), mContext);
            // All four fields are set together in this branch, so they come from the same result.
            if (!TextUtils.isEmpty(location.getAddrStr())) {
                locatedAddress = location.getAddrStr();
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                areaId = location.getCityCode();
            } else if (Utils.makeSureLoaction()) {
                restart();
            }
        }
    }

}
