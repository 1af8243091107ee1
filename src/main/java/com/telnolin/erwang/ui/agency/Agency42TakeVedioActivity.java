/*
 * Walks the user through the last step of an application: recording a short storefront video,
 * uploading it, then submitting the collected application fields. A tap or long press on the shot
 * image runs CameraManager, which returns the video path and first frame. The frame is saved as an
 * image and the path goes into Prefs, so onCreate can restore both on a later launch. onResume
 * requests a location fix that fills address, city code and coordinates. next() checks the video
 * and the location, then uploads the file with those values; handleBackgroundCallback passes the
 * returned id to uploadInfo, which posts the application and closes the screen on success.
 */
package com.telnolin.erwang.ui.agency;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.basic.BasicUploadImageActivity;
import com.telnolin.erwang.ui.common.CommonVidioPlayerACtivity;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Response;

/**
 * T is only forwarded to BasicUploadImageActivity; nothing in this class uses it.
 */
public class Agency42TakeVedioActivity<T> extends BasicUploadImageActivity<T> {

    // 用于判断数据是否有效
    private final static double INVAlID_LOCATION_VALUE = Double.MIN_VALUE;

    /**
     * The bound views are filled in by the Agency42TakeVedioActivity_ViewBinding constructor and
     * set back to null by its unbind.
     */
    @BindView(R.id.agency_appply_title1_tv)
    TextView title1;
    @BindView(R.id.agency_appply_title2_tv)
    TextView title2;
    @BindView(R.id.iv_camera_shot)
    ImageView shotImage;
    @BindView(R.id.bt_next)
    Button nextBtn;

    // 用于保存结果
    private static final String StoreFrontDoorVideo = "StoreFrontDoorVideo";
    /**
     * These two names are passed as the first two DataCollect arguments both when a frame is saved
     * after capture and when it is loaded in onCreate, so the load finds what the save wrote.
     */
    private static final String StoreFrontDoorVideoFirstFrame = "StoreFrontDoorVideoFirstFrame.JPEG";
    private static final String StoreFrontDoorVideoFirstFramePath = "StoreFrontDoorVideoFirstFramePath";
    /**
     * Prefs key for the last recorded video path. It is read in onCreate and overwritten after
     * every successful capture.
     */
    private static final String StoreFrontDoorVideoPath = "StoreFrontDoorVideoPath";


    // 申请信息
    private Agency40ErKuApplyActivity.ApplyEKInfo applyEKInfo;

    // 定位
    private long lastLocation;
    /**
     * An empty address means no fix has arrived yet; onResume and next() both test for this.
     */
    private String locatedAddress = "";
    private String areaId = "";
    /**
     * Both coordinates stay at the sentinel until the first fix writes them.
     */
    private double latitude = INVAlID_LOCATION_VALUE;
    private double longitude = INVAlID_LOCATION_VALUE;

    // 视频路径
    private String vedioPath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency41_take_photo);
        // Reads the fields entered in earlier steps; uploadInfo reads applyEKInfo later, so the
        // intent must carry KEY_APPLY_EK_INFO.
        initData();

        // 设置View
        configView();

        // 查找已经存在的图片
        DataCollect collect = new DataCollect(StoreFrontDoorVideoFirstFramePath, StoreFrontDoorVideoFirstFrame, shotImage, null);
        // Loads the frame saved by an earlier capture into shotImage through an AsyncTask.
        new LoadSaveImageAsyncTask().execute(collect);

        // 查找已拍摄的视频
        vedioPath = Prefs.getString(StoreFrontDoorVideoPath, "");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A fix that has an address and is younger than 30000 ms is reused. For example, returning
        // 20 s after the last fix makes no request, while returning 31 s later, or with no address
        // yet, starts a new one.
        long cur = System.currentTimeMillis();
        if (!Strings.isNullOrEmpty(locatedAddress) && (cur - lastLocation < 30000)) {
            // 以前，缓存过，并且30秒内， 就使用缓存好了
        } else {
            // 如果以前，没有缓存， 那就依次重新获取一下。
            CytLocationManager.getInstance().init(this, new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation location) {
                    // Stops after the first reading, so each request yields one fix; lastLocation
                    // stamps it for the 30 s check in onResume.
                    CytLocationManager.getInstance().stop();
                    locatedAddress = location.getAddrStr();
                    areaId = location.getCityCode();
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    lastLocation = System.currentTimeMillis();
                }
            });
            CytLocationManager.getInstance().start();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops location updates while the screen is hidden; onResume requests a new fix if the
        // cached one is stale.
        CytLocationManager.getInstance().stop();
    }

    private void initData() {
        applyEKInfo = (Agency40ErKuApplyActivity.ApplyEKInfo) getIntent().getSerializableExtra(Agency40ErKuApplyActivity.KEY_APPLY_EK_INFO);
    }

    protected void configView() {
        title1.setText("拍摄二库门店视频");
        title2.setText("请拍摄门头10S的视频，拍摄期间尽量避免抖动，保证视频清晰度");
        // This placeholder shows until a saved frame or a new capture replaces it.
        shotImage.setImageResource(R.drawable.img_video_shot);
        nextBtn.setText("完成");
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(BaseActivity.ActionBarStyle.ACTION_BAR_STYLE_TEXT_RIGHT, "二库申请 3/3");
        config.setRightText("退出申请");
        config.setRightListener(new CytActionBarRightListener() {
            @Override
            public void onClick() {
                // Exiting the application gives RESULT_OK, the same code that uploadInfo sets
                // after a successful submission.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        return config;
    }

    @OnLongClick(R.id.iv_camera_shot)
    protected boolean onLongClick(View v) {
        CameraManager.getInstance().takeShortVideo(this, new CameraManager.CaptureShortVideoCallBack() {
            public void onFrameCatched(List<Bitmap> frames) {

            }

            @Override
            public void onSuccess(String videoPath, Bitmap firstFrame) {
                if (firstFrame != null) {
                    // The frame is shown at once; the task then writes it under the same names
                    // that onCreate reads.
                    shotImage.setImageBitmap(firstFrame);
                }
                DataCollect collect = new DataCollect(StoreFrontDoorVideoFirstFramePath, StoreFrontDoorVideoFirstFrame, shotImage, firstFrame);
                new SaveImageAsyncTask().execute(collect);

                // The path is persisted so a later launch restores it; it replaces any earlier
                // video.
                Prefs.putValue(StoreFrontDoorVideoPath, videoPath);
                vedioPath = videoPath;
            }

            @Override
            public void onFailure(String info) {
                ToastUtils.show(Agency42TakeVedioActivity.this, "拍摄出错~");
            }
        });
        return true;
    }

    @OnClick({R.id.iv_camera_shot, R.id.bt_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_camera_shot:
                // With a video on record, a tap plays it and the toast tells the user to
                // long-press to re-record; with no video, the tap records one the same way the
                // long press does.
                if (!TextUtils.isEmpty(vedioPath)) {
                    // 播放视频
                    Intent intent = new Intent(this, CommonVidioPlayerACtivity.class);
                    intent.putExtra("url", vedioPath);
                    startActivity(intent);
                    ToastUtils.show(activityThis, "即将播放, 长按重新拍摄。");
                    return;
                }
                // 拍摄视频
                CameraManager.getInstance().takeShortVideo(this, new CameraManager.CaptureShortVideoCallBack() {
                    public void onFrameCatched(List<Bitmap> frames) {
                    }

                    @Override
                    public void onSuccess(String videoPath, Bitmap firstFrame) {
                        if (firstFrame != null) {
                            shotImage.setImageBitmap(firstFrame);
                        }
                        DataCollect collect = new DataCollect(StoreFrontDoorVideoFirstFramePath, StoreFrontDoorVideoFirstFrame, shotImage, firstFrame);
                        new SaveImageAsyncTask().execute(collect);

                        Prefs.putValue(StoreFrontDoorVideoPath, videoPath);
                        vedioPath = videoPath;
                    }

                    @Override
                    public void onFailure(String info) {
                        ToastUtils.show(Agency42TakeVedioActivity.this, "拍摄出错~");
                    }
                });
                break;
            case R.id.bt_next:
                // 下一步
                next();
        }
    }

    private void next() {
        // Checks run in this order: video recorded, then address and city code known, then
        // coordinates. A failing check only shows a toast and returns.
        if (TextUtils.isEmpty(vedioPath)) {
            ToastUtils.show(this, "请先拍摄");
            return;
        }

        if (Strings.isNullOrEmpty(locatedAddress) || Strings.isNullOrEmpty(areaId)) {
            ToastUtils.show(this, "正在定位地址，请稍候。。。");
            // Requests the fix again, so the user must press the button once more after it
            // arrives.
            CytLocationManager.getInstance().start();
            return;
        }

        if (longitude == INVAlID_LOCATION_VALUE || longitude == INVAlID_LOCATION_VALUE) {
            ToastUtils.show(this, "正在获取经纬度，请稍候。。。");
            return;
        }

        // Passed on when the upload fails or returns no body, so handleBackgroundCallback
        // reports failure and submits nothing.
        final String fakeUploadedId = null;
        // 上传视频
        try {
            // Both outcomes first cancel the pending progress runnable and hide the dialog. They
            // then hand an id, or null, to handleBackgroundCallback, which decides whether to
            // submit.
            retrofit2.Callback<Response2_6_7_UploadPicWithoutPosition> callback = new retrofit2.Callback<Response2_6_7_UploadPicWithoutPosition>() {
                @Override
                public void onResponse(Call<Response2_6_7_UploadPicWithoutPosition> call, Response<Response2_6_7_UploadPicWithoutPosition> response) {
                    mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                    dismissProgressDialog();

                    // 上传结束
                    Response2_6_7_UploadPicWithoutPosition result = response.body();
                    if (result != null) {
                        if (result.getValue() != null) {
                            // The flag and id are also written by handleBackgroundCallback, with
                            // the same values.
                            Prefs.putKeysAndValues(ImmutableMap.<String, Object>of(
                                    "UploadStoreFrontDoorVideoSucceed", true,
                                    "UploadStoreFrontDoorVideoSucceedID", result.getValue()));
                        }

                        // 后处理
                        handleBackgroundCallback(result.getValue());
                    } else {
                        Logger.e("上传照片出错。result is null.");
                        ToastUtils.show(Agency42TakeVedioActivity.this, "上传照片出错:" + "没有返回结果");
                        // 后处理
                        handleBackgroundCallback(fakeUploadedId);
                    }
                }

                @Override
                public void onFailure(Call<Response2_6_7_UploadPicWithoutPosition> call, Throwable t) {
                    // 上传结束
                    mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                    dismissProgressDialog();

                    Logger.e(t, "上传照片出错。");
                    ToastUtils.show(activityThis, "上传失败，请重新拍照");

                    // 后处理
                    handleBackgroundCallback(fakeUploadedId);
                }
            };

            // Sends the video as a multipart part along with the coordinates and address. An
            // exception while building the part or starting the call falls to the catch below,
            // which is handled like a failed upload.
            RetrofitService.uploadFileAndLocations(
                    IOs.createMultipartBodyPartFromFile(vedioPath),
                    latitude, longitude,
                    locatedAddress,
                    vedioPath,
                    callback);
        } catch (Exception e) {
            Logger.e(e, "上传照片出错。");
            ToastUtils.show(this, "上传照片出错:" + e.getLocalizedMessage());
            // 后处理
            handleBackgroundCallback(fakeUploadedId);

        }
    }

    /**
     * A null or empty id stops the flow with a toast. Otherwise the id is saved in Prefs and
     * applyEKInfo and the application is submitted. For example, a response body whose value is
     * null arrives here as null, and nothing is posted.
     */
    protected void handleBackgroundCallback(String store_video) {
        // 检查上传结果
        if (Strings.isNullOrEmpty(store_video)) {
            ToastUtils.show(this, "上传视频失败。");
            return;
        } else {

            Prefs.putKeysAndValues(ImmutableMap.<String, Object>of(
                    "UploadStoreFrontDoorVideoSucceed", true,
                    "UploadStoreFrontDoorVideoSucceedID", store_video));
        }

        applyEKInfo.store_video = store_video;
        uploadInfo();
    }

    /**
     * area_id comes from the location fix, not from applyEKInfo; store_photo is filled from
     * applyEKInfo.store_photo.
     */
    private void uploadInfo() {
        // store_video was just set by handleBackgroundCallback; the other applyEKInfo fields come
        // from earlier steps.
        Map<String, Object> params = new HashMap<>();
        params.put("ek_name", applyEKInfo.ek_name);
        params.put("area_id", areaId);
        params.put("address", applyEKInfo.address);
        params.put("contact_name", applyEKInfo.contact_name);
        params.put("contact_phone", applyEKInfo.contact_phone);
        params.put("store_photo", applyEKInfo.store_photo);
        params.put("store_video", applyEKInfo.store_video);

        RetrofitService.applyEk(params, new retrofit2.Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                dismissProgressDialog();
                // isSuccessful only checks that the HTTP status is 200–299, not the CYTResponse
                // body. On success the screen closes with RESULT_OK. On failure it stays open, and
                // pressing 完成 again re-uploads the video before submitting.
                if (response.isSuccessful()) {
                    ToastUtils.show(Agency42TakeVedioActivity.this, "二库信息提交成功：" + response.message());
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    Logger.e("二库信息提交失败：" + response.message());
                    ToastUtils.show(Agency42TakeVedioActivity.this, "二库信息提交失败：" + response.message());
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                dismissProgressDialog();
                Logger.e(t, "二库信息提交失败：" + t.getLocalizedMessage());
                ToastUtils.show(Agency42TakeVedioActivity.this, "二库信息提交失败：" + t.getLocalizedMessage());
            }
        });
    }

    @Override
    protected String getProgressDialogMessage() {
        // Texts for the progress dialog that the callbacks dismiss.
        return "请稍候...";
    }

    @Override
    protected String getProgressDialogTitle() {
        return "上传中";
    }
}
