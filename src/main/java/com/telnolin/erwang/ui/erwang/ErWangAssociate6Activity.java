/*
 * Records a short video for the store signing application, shows its first frame and uploads the
 * video before opening the next step. The video path is kept both in vedioPath and in preferences
 * under StoreSignClainVideoPath. onCreate restores both the saved first frame and that path. A tap
 * records only while no video exists, but a long press always records again. Upload responses
 * cancel and dismiss the progress dialog and pass an id to handleBackgroundCallback, which stores
 * it and navigates only when it is non-empty.
 */
package com.telnolin.erwang.ui.erwang;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.camera.CameraManager;
import com.telnolin.erwang.network.Response.Response2_6_7_UploadPicWithoutPosition;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BasicUploadImageActivity;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.orhanobut.logger.Logger;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 门店签约申请照片（录像）
 */
public class ErWangAssociate6Activity extends BasicUploadImageActivity {
    /**
     * Shows the video's first frame and receives both the tap and the long press.
     */
    @BindView(R.id.iv_take_vedio)
    ImageView imageView;
    /**
     * The first frame's file name and the preference keys used to restore the frame and the video
     * path on a later launch.
     */
    private static final String StoreSignClainVideoFirstFrame = "StoreSignClainVideoFirstFrame.JPEG";
    private static final String StoreSignClainVideo = "StoreSignClainVideo";
    private static final String StoreSignClainVideoFirstFramePath = "StoreSignClainVideoFirstFramePath";
    private static final String StoreSignClainVideoPath = "StoreSignClainVideoPath";

    /**
     * An empty or null value means no video yet; the tap handler and the next-step handler both
     * branch on it.
     */
    private String vedioPath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang_associate6);
        // A null bitmap makes the task load a saved frame instead of saving one.
        DataCollect collect = new DataCollect(StoreSignClainVideoFirstFramePath, StoreSignClainVideoFirstFrame, imageView, null);
        new LoadSaveImageAsyncTask().execute(collect);

        // Restoring the path lets a video recorded in an earlier session count as taken.
        vedioPath = Prefs.getString(StoreSignClainVideoPath, "");
    }

    @OnLongClick(R.id.iv_take_vedio)
    protected boolean onLongClick(View view) {
        CameraManager.getInstance().takeShortVideo(activityThis, new CameraManager.CaptureShortVideoCallBack() {
            @Override
            public void onSuccess(String savePath, Bitmap bitmap) {
                // The path is stored even when no frame bitmap came back, so the video can be
                // uploaded without a thumbnail.
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);// 显示第一帧
                }
                DataCollect collect = new DataCollect(StoreSignClainVideoFirstFramePath, StoreSignClainVideoFirstFrame, imageView, bitmap);
                new SaveImageAsyncTask().execute(collect);
                // Preferences and the field are updated together so that this instance and a later
                // launch agree.
                Prefs.putValue(StoreSignClainVideoPath, savePath);
                vedioPath = savePath;
            }

            public void onFrameCatched(List<Bitmap> listFrame) {

            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(activityThis, "拍摄出错~");
            }
        });
        // Returning true consumes the long press so the tap handler does not also run.
        return true;
    }

    @OnClick(R.id.iv_take_vedio)
    protected void onVideoImageViewClicked(View view) {
        // Once a video exists, a tap only shows a toast; recording again needs a long press.
        if(!TextUtils.isEmpty(vedioPath)){
            ToastUtils.show(activityThis, "即将播放");
            return;
        }
        CameraManager.getInstance().takeShortVideo(activityThis, new CameraManager.CaptureShortVideoCallBack() {
            @Override
            public void onSuccess(String savePath, Bitmap bitmap) {
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);// 显示第一帧
                }
                DataCollect collect = new DataCollect(StoreSignClainVideoFirstFramePath, StoreSignClainVideoFirstFrame, imageView, bitmap);
                new SaveImageAsyncTask().execute(collect);
                Prefs.putValue(StoreSignClainVideoPath, savePath);
                vedioPath = savePath;
            }

            public void onFrameCatched(List<Bitmap> listFrame) {

            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(activityThis, "拍摄出错~");
            }
        });


    }

    @OnClick(R.id.action_next_step)
    protected void onNextStepClicked(View view) {
        if (TextUtils.isEmpty(vedioPath)) {
            ToastUtils.show(activityThis, "请先拍摄");
            return;
        }

        try {
            // The video file goes up without coordinates, unlike the storefront photo upload.
            RetrofitService.uploadFileNotLocations(IOs.createMultipartBodyPartFromFile(vedioPath),  new Callback<Response2_6_7_UploadPicWithoutPosition>() {
                @Override
                public void onResponse(Call<Response2_6_7_UploadPicWithoutPosition> call, Response<Response2_6_7_UploadPicWithoutPosition> response) {
                    mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                    dismissProgressDialog();
                    Response2_6_7_UploadPicWithoutPosition result = response.body();
                    if (result != null) {
                        String savedId = result.getValue();
                        // An empty id falls back to the one stored by an earlier upload. If the
                        // server returns "" but "42" was saved before, "42" is used to continue.
                        if (Strings.isNullOrEmpty(savedId)) {
                            savedId = Prefs.getString("UploadSignClainVideoSucceedID", "");
                        } else {
                            Prefs.putKeysAndValues(ImmutableMap.of(
                                    "UploadSignClainVideoSucceed", true,
                                    "UploadSignClainVideoSucceedID", result.getValue()
                            ));
                        }

                        handleBackgroundCallback(savedId);
                    } else {
                        Logger.e("上传照片出错。result is null.");
                        ToastUtils.show(activityThis, "上传照片出错:没有返回结果");
                        handleBackgroundCallback(null);
                    }
                }

                @Override
                public void onFailure(Call<Response2_6_7_UploadPicWithoutPosition> call, Throwable t) {
                    mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                    dismissProgressDialog();
                    Logger.e(t, "上传照片出错。");
                    ToastUtils.show(activityThis, "上传照片出错:" + t.getLocalizedMessage());
                    handleBackgroundCallback(null);
                }
            });
        } catch (Exception e) {
            Logger.e(e, "上传照片出错。");
            ToastUtils.show(activityThis, "上传照片出错:" + e.getLocalizedMessage());
            handleBackgroundCallback(null);
        }

    }

    /**
     * On the null-result, failure and exception paths this toast follows the one already shown
     * there. On success the id is stored again before ErWangAssociate7Activity opens.
     */
    protected void handleBackgroundCallback(String savedId) {
        if (Strings.isNullOrEmpty(savedId)) {
            ToastUtils.show(this, "上传视频失败。");
            return;
        }

        Prefs.putKeysAndValues(ImmutableMap.of(
                "UploadSignClainVideoSucceed", true,
                "UploadSignClainVideoSucceedID", savedId));

        gotoActivity(ErWangAssociate7Activity.class);
    }

    /**
     * The message and title override the base class's progress dialog text for video uploads.
     */
    @Override
    protected String getProgressDialogMessage() {
        return "请稍候...";
    }

    @Override
    protected String getProgressDialogTitle() {
        return "视频上传中";
    }
}
