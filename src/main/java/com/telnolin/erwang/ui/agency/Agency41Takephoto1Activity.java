/*
 * Runs the store-photo step of a registration flow: the user captures a storefront photo while the
 * screen tracks the device location, and the next-step button uploads the saved photo with
 * latitude, longitude and address. onResume starts a location listener that records the first fix
 * carrying an address, and onPause stops it. Taps and long presses hand a captured bitmap to a
 * background save task that is given the StoreFrontDoorPhotoPath key. The upload reads its file
 * path from preferences under that same key. The upload schedules a delayed progress dialog, and
 * every outcome cancels or dismisses it through handleBackgroundCallback.
 */
package com.telnolin.erwang.ui.agency;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.telnolin.erwang.R;
import com.telnolin.erwang.camera.CameraManager;
import com.telnolin.erwang.location.CytLocationManager;
import com.telnolin.erwang.network.Response.Response2_6_7_UploadPicWithoutPosition;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BasicUploadImageActivity;
import com.telnolin.erwang.ui.common.CommonLookExampleActivity;
import com.telnolin.erwang.ui.common.CommonPhotoViewActivity;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.PermissionUtils;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.UUID;

import org.apache.commons.io.FilenameUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 注册-》上传门店照片
 */

public class Agency41Takephoto1Activity<T> extends BasicUploadImageActivity<T> {
    /**
     * The file name and preference key are handed to the image tasks inside DataCollect;
     * onImageViewClicked and onNextStepClicked read the photo path from preferences under the
     * key's value.
     */
    private static final String StoreFrontDoorPhoto = "StoreFrontDoorPhoto.JPEG";
    private static final String StoreFrontDoorPhotoPath = "StoreFrontDoorPhotoPath";
    /**
     * Sentinel meaning no fix yet: Double.MIN_VALUE is the smallest positive double, about
     * 4.9e-324, so a field still holding it compares equal with == and a received coordinate is
     * very unlikely to.
     */
    private static final double INVAlID_LOCATION_VALUE = Double.MIN_VALUE;
    @BindView(R.id.register_upload_imageView)
    ImageView imageView;
    @BindView(R.id.locatedAddress)
    TextView locatedTextView;
    @BindView(R.id.action_title)
    TextView titleTextView;
    @BindView(R.id.textView2)
    TextView reminderTextView2;
    private String phtotPath;
    private String locatedAddress = "";
    private String displayAddress = "";
    /**
     * Both coordinates stay at the sentinel until the listener in onResume stores a fix, and
     * onResume puts them back on every return to the screen.
     */
    private double latitude = INVAlID_LOCATION_VALUE;
    private double longitude = INVAlID_LOCATION_VALUE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang7_register_step4_upload_storepicture);
        titleTextView.setText("拍摄门店照片");
        // Passes a null bitmap, unlike the capture callbacks, to LoadSaveImageAsyncTask with the
        // same file name, key and target view.
        DataCollect dc = new DataCollect(StoreFrontDoorPhoto, StoreFrontDoorPhotoPath, imageView, null);
        new LoadSaveImageAsyncTask().execute(dc);
        // Permissions in PermissionUtils.permissionList are requested, with request code 0, only
        // when at least one is missing.
        if (PermissionUtils.hasMissingPermission(this, PermissionUtils.permissionList)) {
            PermissionUtils.checkPermissions(this, 0, PermissionUtils.permissionList);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the previous fix on every resume keeps onNextStepClicked from uploading
        // coordinates or an address from before the pause; its guards fail until a new fix
        // arrives.
        latitude = longitude = INVAlID_LOCATION_VALUE;
        locatedAddress = "";
        displayAddress = "正在获取当前地址";
        CytLocationManager.getInstance().init(this, new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Only one fix is needed, so the listener stops the manager on the first callback
                // with an address.
                if (location == null || Strings.isNullOrEmpty(location.getAddrStr())) {
                    return;
                }
                CytLocationManager.getInstance().stop();
                // locatedAddress gates the upload in onNextStepClicked, while displayAddress
                // replaces the in-progress text set just before the listener was registered.
                locatedAddress = location.getAddrStr();
                displayAddress = location.getAddrStr();
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
        });
        CytLocationManager.getInstance().start();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops updates while the screen is hidden; onResume registers a fresh listener and starts
        // again.
        CytLocationManager.getInstance().stop();
    }

    @OnClick(R.id.register_upload_imageView)
    protected void onImageViewClicked(View v) {
        // A non-empty stored path means a photo already exists, so a tap opens it in
        // CommonPhotoViewActivity under the "url" extra instead of the camera; retaking goes
        // through the long press.
        phtotPath = Prefs.getString(StoreFrontDoorPhotoPath,"");
        if (!TextUtils.isEmpty(phtotPath)) {
            Intent intent = new Intent(this, CommonPhotoViewActivity.class);
            intent.putExtra("url", phtotPath);
            startActivity(intent);
            return;
        }
        CameraManager.getInstance().takePhoto(this, new CameraManager.CapturePhotoCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // A null bitmap is dropped silently, leaving the shown image as it was and
                // starting no save.
                if (null == bitmap) {
                    return;
                }
                imageView.setImageBitmap(bitmap);

                // The bitmap is shown first and then saved in the background with the same name
                // and preference key that onCreate uses.
                DataCollect dc = new DataCollect(StoreFrontDoorPhoto, StoreFrontDoorPhotoPath, imageView, bitmap);
                new SaveImageAsyncTask().execute(dc);
            }

            @Override
            public void onFailure(String errorMessage) {
                // Only a toast is shown; the current image and any stored path remain.
                ToastUtils.show(Agency41Takephoto1Activity.this, "拍照失败。");
            }
        });
    }
    @OnClick(R.id.textView2)
    protected void onReminderClicked(View v) {
        Intent it = new Intent(this, CommonLookExampleActivity.class);
        it.putExtra(CommonLookExampleActivity.KEY_EXAMPLE_TYPE,0);
        startActivity(it);
    }

    /**
     * 长按弹出拍照界面
     */
    @OnLongClick(R.id.register_upload_imageView)
    protected boolean onLongClick(View v) {
        // Unlike a tap, a long press always opens the camera, so it can replace an existing photo.
        CameraManager.getInstance().takePhoto(this, new CameraManager.CapturePhotoCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (null == bitmap) {
                    return;
                }
                imageView.setImageBitmap(bitmap);

                DataCollect dc = new DataCollect(StoreFrontDoorPhoto, StoreFrontDoorPhotoPath, imageView, bitmap);
                new SaveImageAsyncTask().execute(dc);
            }

            @Override
            public void onFailure(String errorMessage) {
                ToastUtils.show(Agency41Takephoto1Activity.this, "拍照失败。");
            }
        });

        // Returning true consumes the long press, so Android does not also deliver a click to
        // onImageViewClicked when the finger lifts.
        return true;
    }


    @OnClick(R.id.action_next_step)
    protected void onNextStepClicked(View v) {
        // The literal matches the value of the StoreFrontDoorPhotoPath constant, so this reads the
        // same entry as onImageViewClicked.
        String storePhotoPath = Prefs.getPref().getString("StoreFrontDoorPhotoPath", "");
        if (TextUtils.isEmpty(storePhotoPath)) {
            ToastUtils.show(this, "请先拍照。");
            return;
        }
        // The guards run in order photo, address, coordinates; each failure shows a toast and
        // returns before any request, and both location failures also send an analytics event.
        if(Strings.isNullOrEmpty(locatedAddress)){
            ToastUtils.show(this, "正在定位地址，请稍候。。。");
            MobclickAgent.onEvent(this,getString(R.string.dist_store_photo_location_address_failed));
            return;
        }
        // The listener sets latitude and longitude together and onResume resets them together, so
        // checking longitude alone covers both.
        if(longitude==INVAlID_LOCATION_VALUE){
            ToastUtils.show(this, "正在获取经纬度，请稍候。。。");
            MobclickAgent.onEvent(this,getString(R.string.dist_store_photo_location_latitude_longitude_failed));
            return;
        }
        // Removing any pending runnable first stops repeated taps from queueing two dialogs; with
        // the 500 ms delay, a response arriving sooner cancels the dialog before it ever appears.
        mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
        mainThreadHandler.postDelayed(showProgressDialogRunnable, 500L);
        // A random id is handed to handleBackgroundCallback on every failure path; only a
        // successful response supplies the server's value instead.
        final String  fakeUploadedId = UUID.randomUUID().toString();
        try {
            // The request is asynchronous, so this call returns at once; Retrofit delivers the
            // callbacks below on the Android main thread, where they can touch views, preferences
            // and the dialog directly.
            RetrofitService.uploadFileAndLocations(
                    IOs.createMultipartBodyPartFromFile(storePhotoPath),
                    latitude,longitude,locatedAddress, FilenameUtils.getName(storePhotoPath), new Callback<Response2_6_7_UploadPicWithoutPosition>() {
                        @Override
                        public void onResponse(Call<Response2_6_7_UploadPicWithoutPosition> call, Response<Response2_6_7_UploadPicWithoutPosition> response) {
                            // body() is null when the HTTP status is not successful or there is no
                            // body, and that case falls to the else branch below.
                            Response2_6_7_UploadPicWithoutPosition result = response.body();
                            if (result != null) {
                                // The success flag and id are stored, and navigation happens, only
                                // when the server returned a value.
                                if(result.getValue()!=null){
                                    Prefs.putKeysAndValues(ImmutableMap.<String, Object>of("UploadStoreFrontDoorPhotoSucceed", true, "UploadStoreFrontDoorPhotoSucceedID", result.getValue()));
                                } else {
                                    Logger.e("上传照片出错。value is null.");
                                    ToastUtils.show(Agency41Takephoto1Activity.this, "上传照片出错:没有返回结果");
                                    handleBackgroundCallback(fakeUploadedId);
                                    MobclickAgent.onEvent(Agency41Takephoto1Activity.this,getString(R.string.dist_store_photo_upload_service_error));
                                    return;
                                }
                                // Navigation to the video step and the success event come only
                                // after the flag and id are stored, and the dialog is dismissed
                                // last.
                                gotoActivity(Agency42Takevideo1Activity.class);
                                MobclickAgent.onEvent(Agency41Takephoto1Activity.this,getString(R.string.dist_store_photo_upload_success));
                                handleBackgroundCallback(result.getValue());
                            } else {
                                Logger.e("上传照片出错。result is null.");
                                ToastUtils.show(Agency41Takephoto1Activity.this, "上传照片出错:没有返回结果");
                                handleBackgroundCallback(fakeUploadedId);
                                MobclickAgent.onEvent(Agency41Takephoto1Activity.this,getString(R.string.dist_store_photo_upload_service_error));
                            }
                        }

                        @Override
                        public void onFailure(final Call<Response2_6_7_UploadPicWithoutPosition> call, final Throwable t) {
                            // Each branch sends one analytics event chosen by exception type; any
                            // other throwable sends none but still gets the log, the toast and the
                            // dialog cleanup.
                            if(t instanceof SocketTimeoutException){
                                MobclickAgent.onEvent(Agency41Takephoto1Activity.this,getString(R.string.dist_store_photo_upload_timeout_ex));
                            }else if(t instanceof ConnectException){
                                MobclickAgent.onEvent(Agency41Takephoto1Activity.this,getString(R.string.dist_store_photo_upload_connect_ex));
                            }else if(t instanceof RuntimeException){
                                MobclickAgent.onEvent(Agency41Takephoto1Activity.this,getString(R.string.dist_store_photo_upload_runtime_ex));
                            }
                            Logger.e(t, "上传照片出错。");
                            ToastUtils.show(activityThis, "上传失败，请重新拍照");
                            handleBackgroundCallback(fakeUploadedId);
                        }
                    });
        } catch (Exception e) {
            Logger.e(e, "上传照片出错。");
            ToastUtils.show(this, "上传照片出错:" + e.getLocalizedMessage());
            handleBackgroundCallback(fakeUploadedId);
        }

    }
    /**
     * Cancels the delayed dialog if it has not shown yet and dismisses it if it has.
     */
    private void handleBackgroundCallback(String uploadedId) {
        mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
        dismissProgressDialog();
    }
}
