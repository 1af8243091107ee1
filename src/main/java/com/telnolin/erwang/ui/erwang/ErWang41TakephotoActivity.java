/*
 * Screen that takes a storefront photo, finds the device's address and coordinates, and uploads
 * them together before moving on to the video step. The photo path is kept in Prefs under a key
 * ending in the department id read in onCreate, so each department keeps its own photo. onResume
 * starts a location request whose listener fills locatedAddress, latitude, longitude and
 * lastLocation. onNextStepClicked refuses to upload until the stored photo path and the location
 * fields are set. The result-0, error and exception branches of the upload call
 * handleBackgroundCallback to close the loading dialog, and only result 0 opens
 * ErWang41TakevideoActivity.
 */
package com.telnolin.erwang.ui.erwang;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.basic.BasicUploadImageActivity;
import com.telnolin.erwang.ui.common.CommonLookExampleActivity;
import com.telnolin.erwang.ui.common.CommonPhotoViewActivity;
import com.telnolin.erwang.ui.event.E;
import com.telnolin.erwang.ui.event.EventModel;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.PermissionUtils;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.UUID;

import okhttp3.MultipartBody;

import org.apache.commons.io.FilenameUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ErWang41TakephotoActivity<T> extends BasicUploadImageActivity<T> {
    public static final String TAG = ErWang41TakephotoActivity.class.getSimpleName();
    private static final String StoreFrontDoorPhoto = "StoreFrontDoorPhoto.JPEG";
    /**
     * Prefix of the Prefs key that stores the saved photo path; the department id is appended
     * wherever it is used, e.g. id "12" gives StoreFrontDoorPhotoPath12.
     */
    private static final String StoreFrontDoorPhotoPath = "StoreFrontDoorPhotoPath";
    /**
     * Sentinel meaning no coordinate has been received yet. Double.MIN_VALUE is the smallest
     * positive double, not a negative number, so a real coordinate of exactly that value could not
     * be told apart from no fix.
     */
    private static final double INVAlID_LOCATION_VALUE = Double.MIN_VALUE;
    @BindView(R.id.register_upload_imageView)
    ImageView imageView;
    private String photoPath;

    @BindView(R.id.locatedAddress)
    TextView locatedTextView;

    /**
     * Set only by the location listener; an empty string means no address yet, which blocks the
     * upload and lets onResume request a new fix.
     */
    private String locatedAddress = "";
    private String displayAddress = "";

    private double latitude = INVAlID_LOCATION_VALUE;
    private double longitude = INVAlID_LOCATION_VALUE;

    @BindView(R.id.textView2)
    TextView reminderTextView2;
    /**
     * Loaded once in onCreate with an empty default, so without a stored id the Prefs keys are
     * just the bare prefixes.
     */
    private String departMentId;
    /**
     * Stays 0 until the first fix, so the 30-second skip in onResume cannot apply before an
     * address exists.
     */
    private long lastLocation;    //上次定位的时间


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang7_register_step4_upload_storepicture);
        
        // Asks for the permissions only when at least one is missing, with request code 0.
        if (PermissionUtils.hasMissingPermission(this, PermissionUtils.permissionList)){
            PermissionUtils.checkPermissions(this, 0, PermissionUtils.permissionList);
        }
        departMentId = Prefs.getString("DepartmentId", "");
        Log.d(TAG, "departId = " + departMentId);

        Log.d(TAG, StoreFrontDoorPhotoPath);
        // Unlike the capture path in ivTakePhoto, this hands LoadSaveImageAsyncTask a null bitmap
        // together with the department-specific key and the image view.
        DataCollect dataCollect = new DataCollect(
                StoreFrontDoorPhoto, StoreFrontDoorPhotoPath + departMentId, imageView, null);
        new LoadSaveImageAsyncTask().execute(dataCollect);
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, getString(R.string.take_photo_for_store));
        return config;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //有地址且距离上次定位时间短, 则不多次定位
        long currentTimeMillis = System.currentTimeMillis();
        // Example: with an address already set, a resume 20000 ms after the last fix returns here,
        // while one 40000 ms after requests a new fix.
        if (!Strings.isNullOrEmpty(locatedAddress) && currentTimeMillis - lastLocation < 30000L) {
            return;
        }

        // The listener stops the manager on the first fix with an address, so each resume yields
        // at most one location update.
        CytLocationManager.getInstance().init(this, new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Fixes without an address string are ignored and the manager keeps running, so
                // stop is only reached with a usable address.
                if (Strings.isNullOrEmpty(bdLocation.getAddrStr())) {
                    return;
                }
                //把listener注销掉,避免重复定位
                CytLocationManager.getInstance().stop();

                locatedAddress = bdLocation.getAddrStr();
                displayAddress = bdLocation.getAddrStr();

                latitude = bdLocation.getLatitude();
                longitude = bdLocation.getLongitude();
                //记录此次定位的时间
                lastLocation = System.currentTimeMillis();
            }
        });
        CytLocationManager.getInstance().start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any request still running when the screen leaves the foreground; the next onResume
        // starts a new one unless the recent-address check skips it.
        CytLocationManager.getInstance().stop();
    }

    @OnClick(R.id.textView2)
    protected void onReminderClicked() {
        // Opens the example screen with example type 0.
        gotoActivity(CommonLookExampleActivity.class, ImmutableMap.of(
                CommonLookExampleActivity.KEY_EXAMPLE_TYPE, 0));
    }

    @OnClick(R.id.register_upload_imageView)
    protected void onImageViewClicked() {
        //如果图片不为空，则进入到查看大图界面
        photoPath = Prefs.getString(StoreFrontDoorPhotoPath + departMentId, "");
        if (!TextUtils.isEmpty(photoPath)) {
            gotoActivity(CommonPhotoViewActivity.class, ImmutableMap.of("url", photoPath));
        } else {
            //点击图片位置进行拍照
            ivTakePhoto();
        }

    }

    @OnLongClick(R.id.register_upload_imageView)
    protected boolean onLongClick() {
        //长按图片位置进行重新拍照
        ivTakePhoto();
        // Returning true consumes the long press, so Android does not also deliver the click that
        // would open the viewer.
        return true;
    }

    @OnClick(R.id.action_next_step)
    protected void onNextStepClicked(View v) {
        // Checks run in the order photo, address, coordinates; the first missing item shows a
        // toast and stops, and the last two also log an analytics event.
        String photoPath = Prefs.getPref().getString(StoreFrontDoorPhotoPath + departMentId, "");
        if (TextUtils.isEmpty(photoPath)) {
            ToastUtils.show(this, "请先拍照。");
            return;
        }
        if (Strings.isNullOrEmpty(locatedAddress)) {
            ToastUtils.show(this, "正在定位地址，请稍候。。。");
            MobclickAgent.onEvent(this, getString(R.string.ew_store_photo_location_address_failed));
            return;
        }

        if (longitude == INVAlID_LOCATION_VALUE || longitude == INVAlID_LOCATION_VALUE) {
            ToastUtils.show(this, "正在获取经纬度，请稍候。。。");
            MobclickAgent.onEvent(this, getString(R.string.ew_store_photo_location_latitude_longitude_failed));
            return;
        }

        // 调网络接口, 上传
        Utils.showLoadingDialog(this, getString(R.string.uploading_pic_dialog), true);
        // Random id passed to handleBackgroundCallback on the error paths in place of a
        // server-issued id.
        final String fakeUploadedId = UUID.randomUUID().toString();
        try {
            // Any exception from building the part or starting the request lands in the catch
            // below, which shows its message and closes the dialog.
            MultipartBody.Part body = IOs.createMultipartBodyPartFromFile(photoPath);

            // Sends the file part with the coordinates, the address and the file's base name, e.g.
            // /x/y/StoreFrontDoorPhoto.JPEG gives StoreFrontDoorPhoto.JPEG.
            RetrofitService.uploadFileAndLocations(body,latitude, longitude,locatedAddress,FilenameUtils.getName
                            (photoPath),
                    new Callback<Response2_6_7_UploadPicWithoutPosition>() {
                @Override
                public void onResponse(Call<Response2_6_7_UploadPicWithoutPosition> call,
                                       Response<Response2_6_7_UploadPicWithoutPosition> response) {
                    // Only an HTTP success with a non-null body and result 0 counts as uploaded; a
                    // non-null body with any other result toasts the server message.
                    if (response.isSuccessful()) {
                        Response2_6_7_UploadPicWithoutPosition body = response.body();
                        if (body != null) {
                            if (body.getResult() == 0) {
                                // Guava's ImmutableMap.of rejects null values, so the flags are
                                // written only when the server returned an id.
                                if (body.getValue() != null) {
                                    Prefs.putKeysAndValues(ImmutableMap.of(
                                            "UploadStoreFrontDoorPhotoSucceed", true,
                                            "UploadStoreFrontDoorPhotoSucceedID" + departMentId,
                                            body.getValue()));
                                }
                                // The video step opens even when no id came back, because
                                // navigation sits outside the null check.
                                gotoActivity(ErWang41TakevideoActivity.class);

                                handleBackgroundCallback(body.getValue());

                                MobclickAgent.onEvent(ErWang41TakephotoActivity.this, getString(R.string.ew_store_photo_upload_success));
                            } else {
                                ToastUtils.show(ErWang41TakephotoActivity.this, body.getMsg());
                                handleBackgroundCallback(fakeUploadedId);
                            }
                        }
                    } else {
                        ToastUtils.show(ErWang41TakephotoActivity.this, getString(R.string.error_server_interface_exception));
                        handleBackgroundCallback(fakeUploadedId);
                        MobclickAgent.onEvent(ErWang41TakephotoActivity.this, getString(R.string.ew_store_photo_upload_service_error));
                    }

                }

                @Override
                public void onFailure(Call<Response2_6_7_UploadPicWithoutPosition> call, Throwable t) {
                    // Only the analytics event depends on the exception type; any other Throwable
                    // logs nothing but still gets the toast and closes the dialog.
                    if(t instanceof SocketTimeoutException) {
                        MobclickAgent.onEvent(ErWang41TakephotoActivity.this, getString(R.string.ew_store_photo_upload_timeout_ex));
                    } else if(t instanceof ConnectException) {
                        MobclickAgent.onEvent(ErWang41TakephotoActivity.this, getString(R.string.ew_store_photo_upload_connect_ex));
                    } else if(t instanceof RuntimeException) {
                        MobclickAgent.onEvent(ErWang41TakephotoActivity.this, getString(R.string.ew_store_photo_upload_runtime_ex));
                    }
                    ToastUtils.show(ErWang41TakephotoActivity.this.activityThis, "上传失败，请重新拍照");
                    handleBackgroundCallback(fakeUploadedId);
                }
            });
        } catch (Exception e) {
            ToastUtils.show(this, "上传照片出错:" + e.getLocalizedMessage());
            handleBackgroundCallback(fakeUploadedId);
        }

    }


    /**
     * Only dismisses the loading dialog; the id argument is not read.
     */
    private void handleBackgroundCallback(final String id) {
        Utils.dissLoadingDialog();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventModel eventModel) {
        // Event code EW_DIST_TAKE_PHOTO_VEDIO closes this screen.
        if (eventModel.getCode() == E.EventBusFinishActivityCode.EW_DIST_TAKE_PHOTO_VEDIO) {
            finish();
        }
    }

    /**
     * 拍照
     */
    public void ivTakePhoto() {
        //拍照
        CameraManager.getInstance().takePhoto(this, new CameraManager.CapturePhotoCallBack() {
            @Override
            public void onSuccess(final Bitmap bitmap) {
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                    DataCollect dataCollect = new DataCollect(
                            StoreFrontDoorPhoto, StoreFrontDoorPhotoPath + departMentId, imageView, bitmap);
                    new SaveImageAsyncTask().execute(dataCollect);
                }
            }

            @Override
            public void onFailure(String errMsg) {

            }
        });
    }
}
