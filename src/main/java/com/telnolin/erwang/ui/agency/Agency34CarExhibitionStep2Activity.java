/*
 * Records a short video for one car exhibition, shows its first frame, then uploads the video file
 * with the current location and submits the returned upload ID for that exhibition. The exhibition
 * arrives as an intent extra, and its ID builds the Prefs keys in videoProp, so each exhibition
 * keeps its own video path, frame image and IDs across visits. A tap plays an existing video or
 * records a new one, and a long press always records. Finish runs the upload, then
 * handleBackgroundCallback, then submitCarShowPicture, and a successful submit returns to a home
 * screen chosen by a stored flag.
 */
package com.telnolin.erwang.ui.agency;

import android.content.Intent;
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
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.CarExhibitionObj;
import com.telnolin.erwang.network.Response.Response2_6_7_UploadPicWithoutPosition;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BasicUploadImageWithLocationActivity;
import com.telnolin.erwang.ui.common.CommonLookExampleActivity;
import com.telnolin.erwang.ui.common.CommonVidioPlayerACtivity;
import com.telnolin.erwang.ui.home.AgencyHomeActivity;
import com.telnolin.erwang.ui.home.HomeBaseActivity;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.orhanobut.logger.Logger;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Agency34CarExhibitionStep2Activity<T> extends BasicUploadImageWithLocationActivity<T> {

    @BindView(R.id.iv_take_vedio)
    ImageView imageView;

    /**
     * Holds the Prefs keys and paths derived from the exhibition ID; it can only be built after
     * carExhibitionObj is read from the intent.
     */
    Agency34CarExhibitionActivity.CarExhibitionPhotoProp videoProp;

    /**
     * Null until restored or recorded; Finish tests it with TextUtils.isEmpty, so both null and ""
     * block the upload.
     */
    private String videoPath = null;
    CarExhibitionObj carExhibitionObj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency34_car_exhibition_step2);
        initData();

        videoProp = new Agency34CarExhibitionActivity.CarExhibitionPhotoProp(carExhibitionObj.getId());

        // Only the first-frame key and the image view are passed, with no path or bitmap, so the
        // task can show a frame already saved under that key.
        new LoadSaveImageAsyncTask().execute(new DataCollect(null, videoProp.videoFirstFramePathKey, imageView, null));
        // Restores the field from Prefs with "" as the default, so an exhibition with nothing
        // stored keeps Finish blocked.
        videoPath = Prefs.getString(videoProp.videoPathKey, "");
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig actionBarConfig = new CytActionBarConfig();
        actionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "车展位置信息采集");
        return actionBarConfig;
    }

    private void initData() {
        carExhibitionObj = (CarExhibitionObj) getIntent().getSerializableExtra("carExhibitionObj");
    }

    /**
     * Unlike a tap, a long press records even when a video already exists, and the new path
     * overwrites the stored one.
     */
    @OnLongClick(R.id.iv_take_vedio)
    protected boolean onLongClick(View v) {


        CameraManager.getInstance().takeShortVideo(activityThis, new CameraManager.CaptureShortVideoCallBack() {
            @Override
            public void onSuccess(String path, Bitmap previewImg) {
                // The preview can be null; the save task and the path bookkeeping below still run
                // in that case.
                if (previewImg != null) {
                    imageView.setImageBitmap(previewImg);
                }

                DataCollect dc = new DataCollect(
                        videoProp.videoFirstFramePath,
                        videoProp.videoFirstFramePathKey,
                        imageView,
                        previewImg);
                new SaveImageAsyncTask().execute(dc);
                // Persisting the path under videoPathKey is what later makes a tap play this video
                // instead of recording again.
                Prefs.putValue(videoProp.videoPathKey, path);
                videoPath = path;
            }

            @Override
            public void onFailure(String reason) {
                ToastUtils.show(activityThis, "拍摄出错~");
            }

            public void onFrameCatched(List<Bitmap> frames) {

            }
        });

        // Returning true consumes the long press, so Android does not also deliver a click to
        // onClick for the same gesture.
        return true;
    }

    @OnClick({R.id.iv_take_vedio, R.id.btn_finish})
    protected void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_take_vedio:
                //take vedio
                videoPath = Prefs.getString(videoProp.videoPathKey, "");

                // A stored path opens the player with the path as its "url" extra; otherwise the
                // same recording flow as the long press runs.
                if (!TextUtils.isEmpty(videoPath)){
                    Intent intent = new Intent(this,CommonVidioPlayerACtivity.class);
                    intent.putExtra("url",videoPath);
                    startActivity(intent);
                }else {
                    CameraManager.getInstance().takeShortVideo(activityThis, new CameraManager.CaptureShortVideoCallBack() {
                        @Override
                        public void onSuccess(String path, Bitmap previewImg) {
                            if (previewImg != null) {
                                imageView.setImageBitmap(previewImg);
                            }

                            DataCollect dc = new DataCollect(
                                    videoProp.videoFirstFramePath,
                                    videoProp.videoFirstFramePathKey,
                                    imageView,
                                    previewImg);
                            new SaveImageAsyncTask().execute(dc);
                            Prefs.putValue(videoProp.videoPathKey, path);
                            videoPath = path;
                        }

                        @Override
                        public void onFailure(String reason) {
                            ToastUtils.show(activityThis, "拍摄出错~");
                        }

                        public void onFrameCatched(List<Bitmap> frames) {

                        }
                    });
                }
                break;
            case R.id.btn_finish:
                // Upload needs a recorded video first; an empty path shows a toast and stops here.
                if (TextUtils.isEmpty(videoPath)) {
                    ToastUtils.show(activityThis, "请先拍摄");
                    return;
                }
                // Stops when the base class reports no location yet; latitude, longitude and
                // locatedAddress below come from that base class.
                if (!checkLocationAcquired()) {
                    return;
                }
                try {
                    // Removing before posting keeps only one pending runnable, and the 500 ms
                    // delay means the progress dialog appears only for uploads slower than half a
                    // second; both callbacks remove it again so a fast reply never shows it.
                    mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                    mainThreadHandler.postDelayed(showProgressDialogRunnable, 500L);


                    // Building the part or starting the call can throw; the catch below treats
                    // that like a failed upload.
                    MultipartBody.Part part = IOs.createMultipartBodyPartFromFile(videoPath);
                    RetrofitService.uploadFileAndLocations(part, latitude, longitude, locatedAddress, videoPath, new Callback<Response2_6_7_UploadPicWithoutPosition>() {
                        @Override
                        public void onResponse(Call<Response2_6_7_UploadPicWithoutPosition> call, retrofit2.Response<Response2_6_7_UploadPicWithoutPosition> response) {
                            mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                            dismissProgressDialog();

                            Response2_6_7_UploadPicWithoutPosition result = response.body();
                            if (result != null) {
                                if (result.getValue() != null) {
                                    // The success flag and returned ID are stored only when the
                                    // server returned a value.
                                    Prefs.putKeysAndValues(ImmutableMap.of(
                                            "UploadStoreFrontDoorVideoSucceed", true,
                                            "UploadStoreFrontDoorVideoSucceedID",
                                            result.getValue()));
                                }
                                // A null or empty value still goes through here, and
                                // handleBackgroundCallback then reports the failure.
                                handleBackgroundCallback(result.getValue());
                            } else {
                                Logger.e("上传照片出错。result is null.");
                                ToastUtils.show(activityThis, "上传照片出错:" + "没有返回结果");
                                handleBackgroundCallback(null);
                            }
                        }

                        @Override
                        public void onFailure(Call<Response2_6_7_UploadPicWithoutPosition> call, Throwable t) {
                            mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                            dismissProgressDialog();
                            Logger.e(t, "上传照片出错。");
                            ToastUtils.show(activityThis, "上传失败，请重新拍照");
                            handleBackgroundCallback(null);
                        }
                    });
                } catch (Exception e) {
                    mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                    dismissProgressDialog();
                    Logger.e(e, "上传照片出错。");
                    ToastUtils.show(activityThis, "上传照片出错:" + e.getLocalizedMessage());

                    // Every failure path ends in handleBackgroundCallback(null), so a second,
                    // generic failure toast follows the specific one.
                    handleBackgroundCallback(null);
                }


                break;
        }
    }

    /**
     * Gate between the file upload and the submit step: a null or empty upload ID shows a failure
     * toast and submits nothing.
     */
    protected void handleBackgroundCallback(String videoUploadId) {
        if (Strings.isNullOrEmpty(videoUploadId)) {
            ToastUtils.show(this, "上传视频失败。");
            return;
        }

        submitCarShowPicture(videoUploadId);
    }

    private void submitCarShowPicture(String videoUploadId) {
        // Reads the ID stored under photoUploadIdKey, defaulting to "", and passes it along even when
        // empty.
        String photoId = Prefs.getString(videoProp.photoUploadIdKey, "");
        RetrofitService.submitCarShowPicture(carExhibitionObj.getId(), photoId, videoUploadId,
                new Callback<CYTResponse>() {
                    @Override
                    public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {

                        // A missing body, or a body with an empty message, counts as failure even
                        // if its result code would be 0.
                        if (response.body() == null || TextUtils.isEmpty(response.body().getMsg())) {
                            ToastUtils.show(Agency34CarExhibitionStep2Activity.this, "提交失败");
                            return;

                        }
                        ToastUtils.show(Agency34CarExhibitionStep2Activity.this, response.body().getMsg());


                        // A result of 0 means success: flag "CarExhibition" 1 goes to
                        // AgencyHomeActivity, 2 goes to HomeBaseActivity, and any other value,
                        // including the default -1, leaves the user on this screen after the
                        // toast.
                        if (response.body().getResult() == 0) {
                            Intent intent;
                            int isAgency = Prefs.getInt("CarExhibition", -1);
                            if (isAgency==1){
                                 intent = new Intent(Agency34CarExhibitionStep2Activity.this, AgencyHomeActivity.class);
                            }else if (isAgency==2){
                                  intent = new Intent(Agency34CarExhibitionStep2Activity.this, HomeBaseActivity.class);
                            }else {
                                return;
                            }
                            // FLAG_ACTIVITY_CLEAR_TOP brings an existing home instance forward and
                            // finishes the activities above it, so this flow is removed from the
                            // back stack.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onFailure(Call<CYTResponse> call, Throwable t) {
                        ToastUtils.show(Agency34CarExhibitionStep2Activity.this, "提交失败");
                    }
                });
    }


    /**
     * Title and message for the upload progress dialog.
     */
    @Override
    protected String getProgressDialogMessage() {
        return "请稍候...";
    }

    @Override
    protected String getProgressDialogTitle() {
        return "上传中";
    }

    /**
     * Opens the example screen with example type 1.
     */
    @OnClick(R.id.textView2)
    public void lookExample() {
        Intent intent = new Intent(this, CommonLookExampleActivity.class);
        intent.putExtra(CommonLookExampleActivity.KEY_EXAMPLE_TYPE, 1);
        startActivity(intent);
    }


}
