/*
 * Records a short storefront video for the current department, uploads it with the device's
 * location, and then submits the registration's stored photo and video ids. onCreate reads the
 * department id and loads any saved first-frame thumbnail. onResume starts location updates, and
 * the listener fills the address, city code and coordinates. Tapping the image plays the saved
 * video or records one, and a long press always records a new one. The finish button checks the
 * saved video and the location, uploads the file, and passes the returned id to
 * handleBackgroundCallback, which stores it and calls uploadInfo. A successful submission posts an
 * event that closes this screen. Preference keys carry the department id as a suffix, so each
 * department keeps its own video path, thumbnail and uploaded ids.
 */
package com.telnolin.erwang.ui.erwang;

import android.content.SharedPreferences;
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
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.Response2_6_7_UploadPicWithoutPosition;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.agency.Agency01RegisterCheckingActivity;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.basic.BasicUploadImageActivity;
import com.telnolin.erwang.ui.common.CommonLookExampleActivity;
import com.telnolin.erwang.ui.common.CommonVidioPlayerACtivity;
import com.telnolin.erwang.ui.event.E;
import com.telnolin.erwang.ui.event.EventModel;
import com.telnolin.erwang.utils.DelSpUtil;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ErWang41TakevideoActivity<T> extends BasicUploadImageActivity<T> {

    /**
     * Preference key prefixes. Each is joined with departmentID before use, so switching
     * department reads and writes a separate set of values.
     */
    private static final String StoreFrontDoorVideoPath = "StoreFrontDoorVideoPath";
    private static final String StoreFrontDoorVideoFirstFramePath = "StoreFrontDoorVideoFirstFramePath";
    /**
     * With departmentID "12", the thumbnail name used below becomes
     * "StoreFrontDoorVideoFirstFrame.JPEG12", because the suffix is appended after the extension.
     */
    private static final String StoreFrontDoorVideoFirstFrame = "StoreFrontDoorVideoFirstFrame" + ".JPEG";
    /**
     * Read from the "DepartmentId" preference in onCreate, with "" as the default. It must be set
     * before any key below is built.
     */
    private String departmentID;
    @BindView(R.id.iv_take_vedio)
    ImageView imageView;

    @BindView(R.id.locatedAddress)
    TextView locatedTextView;

    /**
     * Written only by the location listener. Empty strings mean the location is not known yet, and
     * the finish button refuses to upload until both address and areaId are filled.
     */
    private String locatedAddress = "";
    private String displayAddress = "";
    private String areaId = "";
    /**
     * Double.MIN_VALUE is the smallest positive double, not a negative number, so a real
     * coordinate of 0.0 is not mistaken for "no fix yet".
     */
    private double latitude = Double.MIN_VALUE, longitude = Double.MIN_VALUE;
    private static final double INVAlID_LOCATION_VALUE = Double.MIN_VALUE;


    /**
     * Re-read from preferences on each tap, so the stored path decides what the buttons do.
     */
    private String vedioPath = null;
    /**
     * Time in milliseconds of the last accepted fix. It starts at 0, so the first onResume always
     * starts locating.
     */
    private long lastLocation;

    @Override
    protected BaseActivity.CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(BaseActivity.ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, getString(R.string.take_video_for_store));
        return config;
    }

    /**
     * A long press always records a new video, even when one is saved, and replaces the stored
     * path. Returning true consumes the press, so no click is delivered after it.
     */
    @OnLongClick(R.id.iv_take_vedio)
    protected boolean onLongClick() {
        ivTakeVideo();
        return true;
    }

    @OnClick({R.id.textView2, R.id.iv_take_vedio, R.id.btn_finish})
    protected void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.textView2) {
            // Opens the example screen with example type 1.
            gotoActivity(CommonLookExampleActivity.class, ImmutableMap.of(CommonLookExampleActivity.KEY_EXAMPLE_TYPE, 1));

        } else if (viewId == R.id.iv_take_vedio) {
            // If a video path is saved for this department, the video is played instead of
            // recorded again. A new recording needs a long press.
            vedioPath = Prefs.getString(StoreFrontDoorVideoPath + departmentID, "");
            if (!TextUtils.isEmpty(vedioPath)) {
                gotoActivity(CommonVidioPlayerACtivity.class, ImmutableMap.of("url", vedioPath));
            } else {
                ivTakeVideo();
            }

        } else if (viewId == R.id.btn_finish) {
            // Three checks run in order: a saved video, then the address and city code, then both
            // coordinates. The first one that fails shows a toast, logs an analytics event where
            // location is missing, and returns without uploading.
            vedioPath = Prefs.getString(StoreFrontDoorVideoPath + departmentID, "");
            if (TextUtils.isEmpty(vedioPath)) {
                ToastUtils.show(this, "请先拍摄");
                return;
            }

            if (Strings.isNullOrEmpty(locatedAddress) || Strings.isNullOrEmpty(areaId)) {
                ToastUtils.show(this, "正在定位地址，请稍候。。。");
                MobclickAgent.onEvent(this, getString(R.string.ew_store_video_location_address_failed));
                return;
            } else if (latitude == INVAlID_LOCATION_VALUE || longitude == INVAlID_LOCATION_VALUE) {
                ToastUtils.show(this, "正在获取经纬度，请稍候。。。");
                MobclickAgent.onEvent(this, getString(R.string.ew_store_video_location_latitude_longitude_failed));
                return;
            }
            // The dialog shown here is dismissed either by handleBackgroundCallback on failure or
            // by the callbacks in uploadInfo.
            Utils.showLoadingDialog(this, getString(R.string.uploading_video_dialog), true);

            // This empty id goes to handleBackgroundCallback whenever the upload fails or the
            // server rejects it. The flow then stops there and no registration is submitted.
            final String fakeUploadedId = "";
            try {

                // Building the part may throw. The catch below then routes the empty id to
                // handleBackgroundCallback, just as a failed request does.
                MultipartBody.Part body = IOs.createMultipartBodyPartFromFile(vedioPath);

                RetrofitService.uploadFileAndLocations(body, latitude, longitude, locatedAddress, vedioPath, new retrofit2.Callback<Response2_6_7_UploadPicWithoutPosition>() {

                    @Override
                    public void onResponse(retrofit2.Call<Response2_6_7_UploadPicWithoutPosition> call, retrofit2.Response<Response2_6_7_UploadPicWithoutPosition> response) {

                        if (response.isSuccessful()) {
                            Response2_6_7_UploadPicWithoutPosition body = response.body();
                            // A result of 0 marks success, and getValue() carries the id of the
                            // stored file.
                            if (body.getResult() == 0) {
                                handleBackgroundCallback(body.getValue());
                            } else {
                                handleBackgroundCallback(fakeUploadedId);
                            }
                        } else {
                            MobclickAgent.onEvent(ErWang41TakevideoActivity.this, getString(R.string.ew_store_video_upload_service_error));
                            handleBackgroundCallback(fakeUploadedId);
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<Response2_6_7_UploadPicWithoutPosition> call, Throwable t) {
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
    }


    private boolean registerCompany() {
        return uploadInfo();
    }

    /**
     * An empty or null id shows an error toast, dismisses the loading dialog and stops. Otherwise
     * the id is saved under the department-suffixed key, which uploadInfo then reads back from the
     * same preferences.
     */
    protected void handleBackgroundCallback(String uploadedId) {

        if (Strings.isNullOrEmpty(uploadedId)) {
            ToastUtils.show(this, "上传视频失败。");
            Utils.dissLoadingDialog();
            return;
        }
        if (uploadedId != null) {
            Prefs.putKeysAndValues(ImmutableMap.of("UploadStoreFrontDoorVideoSucceed", true,
                    "UploadStoreFrontDoorVideoSucceedID" + departmentID, uploadedId));
        }
        MobclickAgent.onEvent(this, getString(R.string.ew_store_video_upload_success));
        registerCompany();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang10_register_step5_upload_store_video);

        departmentID = Prefs.getString("DepartmentId", "");

        // A null bitmap is passed because here the task loads the saved thumbnail for this
        // department into imageView rather than saving one.
        DataCollect collect = new DataCollect(StoreFrontDoorVideoFirstFramePath, StoreFrontDoorVideoFirstFrame + departmentID, imageView, null);

        new LoadSaveImageAsyncTask().execute(collect);


    }


    @Override
    protected void onResume() {
        super.onResume();

        long currentTime = System.currentTimeMillis();
        // Locating is skipped only when an address is already known and the last fix is under 30
        // 000 ms old. A fix at t followed by a resume at t+20 000 returns early, while a resume at
        // t+45 000 locates again.
        if (Strings.isNullOrEmpty(locatedAddress) == false && (currentTime - lastLocation) < 30 * 1000) {
            return;
        }
        // A new listener is registered on every resume that passes the check above, and onPause
        // stops updates, so the screen locates only while it is visible.
        CytLocationManager.getInstance().init(this, new BDLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // One fix with an address is enough, so updates are stopped on the first such
                // callback.
                if (Strings.isNullOrEmpty(bdLocation.getAddrStr())) {
                    return;
                }
                CytLocationManager.getInstance().stop();

                // These fields are read later by the finish-button checks and passed to the upload
                // request.
                locatedAddress = bdLocation.getAddrStr();

                displayAddress = bdLocation.getAddrStr();
                areaId = bdLocation.getCityCode();
                latitude = bdLocation.getLatitude();
                longitude = bdLocation.getLongitude();

                lastLocation = System.currentTimeMillis();
            }
        });
        CytLocationManager.getInstance().start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        CytLocationManager.getInstance().stop();

    }

    /**
     * Reads the audit id, the department type, the storefront photo id stored under the
     * department-suffixed key, and the video id saved by handleBackgroundCallback. Type 3 sends
     * them as a parameter map, and type 2 sends them through filmStore. Any other type, including
     * the Integer.MIN_VALUE default for a missing preference, sends no request. The method returns
     * true in every case.
     */
    private boolean uploadInfo() {

        SharedPreferences pref = Prefs.getPref();
        String audit_id = pref.getString("AuditId", "");
        int dp_type = pref.getInt("DepartmentType", Integer.MIN_VALUE);
        String storePicId = pref.getString("UploadStoreFrontDoorPhotoSucceedID" + departmentID, "");
        String storVedioId = pref.getString("UploadStoreFrontDoorVideoSucceedID" + departmentID, "");

        if (dp_type == 3) {
            Map<String, Object> params = new HashMap<>();
            params.put("audit_id", audit_id);
            params.put("store_photo", storePicId);
            params.put("store_video", storVedioId);
            RetrofitService.uploadInfo(params, new Callback<CYTResponse>() {
                @Override
                public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                    Utils.dissLoadingDialog();
                    // Success needs both an HTTP success status and a result code of 0. Anything
                    // else logs the error and shows the response message.
                    if (response.isSuccessful() && response.body().getResult() == 0) {
                        // Event EW_DIST_TAKE_PHOTO_VEDIO is handled in onEvent, which finishes this
                        // screen. The department's cached pref data is cleared only after the
                        // server has accepted the submission.
                        EventBus.getDefault().post(new EventModel(E.EventBusFinishActivityCode.EW_DIST_TAKE_PHOTO_VEDIO));
                        gotoActivity(Agency01RegisterCheckingActivity.class, ImmutableMap.of("status", 2));
                        DelSpUtil.delteSpCacheData(departmentID);
                    } else {
                        Logger.e("门店信息提交失败：" + response.message());
                        ToastUtils.show(ErWang41TakevideoActivity.this, "门店信息提交失败：" + response.message());
                    }
                }

                @Override
                public void onFailure(Call<CYTResponse> call, Throwable t) {
                    Utils.dissLoadingDialog();
                    ToastUtils.show(ErWang41TakevideoActivity.this, "门店信息提交失败");
                }
            });

        } else if (dp_type == 2) {
            RetrofitService.filmStore(storePicId, storVedioId, audit_id, new Callback<CYTResponse>() {
                @Override
                public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                    Utils.dissLoadingDialog();
                    if (response.isSuccessful()) {
                        CYTResponse body = response.body();
                        if (body.getResult() == 0) {
                            // In this branch navigation happens before the finish event is posted.
                            // The type 3 branch posts first. Both branches clear the department's
                            // cached data last.
                            gotoActivity(Agency01RegisterCheckingActivity.class, ImmutableMap.of("status", 2));
                            EventBus.getDefault().post(new EventModel(E.EventBusFinishActivityCode.EW_DIST_TAKE_PHOTO_VEDIO));
                            DelSpUtil.delteSpCacheData(departmentID);
                        } else {
                            // On a non-zero result code, the server's own message is shown.
                            ToastUtils.show(response.body().getMsg());
                        }
                    } else {
                        ToastUtils.show(ErWang41TakevideoActivity.this, "门店信息提交失败：" + response.message());
                    }
                }

                @Override
                public void onFailure(Call<CYTResponse> call, Throwable t) {
                    Utils.dissLoadingDialog();
                    ToastUtils.show(ErWang41TakevideoActivity.this, "门店信息提交失败：");
                }
            });

        }

        return true;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true opts this screen into event bus delivery, which onEvent depends on.
        return true;
    }

    /**
     * Every screen that receives EW_DIST_TAKE_PHOTO_VEDIO closes itself, including this one after
     * it posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventModel model) {
        if (model.getCode() == E.EventBusFinishActivityCode.EW_DIST_TAKE_PHOTO_VEDIO) {
            finish();
        }
    }

    /**
     * On success, shows the first frame if there is one, saves it in the background under the
     * department's thumbnail name, and stores the video path under the department key that the
     * click handlers read. A failed capture leaves all stored state unchanged.
     */
    private void ivTakeVideo() {
        CameraManager.getInstance().takeShortVideo(this, new CameraManager.CaptureShortVideoCallBack() {
            @Override
            public void onSuccess(String path, Bitmap firstFrame) {

                if (firstFrame != null) {
                    imageView.setImageBitmap(firstFrame);
                }

                DataCollect data = new DataCollect(
                        StoreFrontDoorVideoFirstFramePath, StoreFrontDoorVideoFirstFrame + departmentID, imageView, firstFrame);
                new SaveImageAsyncTask().execute(data);

                Prefs.putValue(StoreFrontDoorVideoPath + departmentID, path);
                vedioPath = path;
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

}
