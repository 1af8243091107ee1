/*
 * Collects a location-tagged photo for the car exhibition passed in the intent, uploads it, and
 * then moves on to the second step. The photo file name, an upload flag and the upload id are kept
 * in Prefs under keys derived from the exhibition id, so progress survives leaving the screen. A
 * tap views the saved photo or takes the first one. A long press retakes it and resets the flag,
 * and the next-step button uploads only while that flag is unset. Every upload outcome goes
 * through handleBackgroundCallback, which hides the delayed progress dialog and opens step 2 only
 * on a non-empty upload id.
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
import com.telnolin.erwang.network.Response.CarExhibitionObj;
import com.telnolin.erwang.network.Response.Response2_6_7_UploadPicWithoutPosition;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BasicUploadImageWithLocationActivity;
import com.telnolin.erwang.ui.common.CommonLookExampleActivity;
import com.telnolin.erwang.ui.common.CommonPhotoViewActivity;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.MD5Utils;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.google.common.base.Strings;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

import org.apache.commons.io.FilenameUtils;

import retrofit2.Call;
import retrofit2.Callback;

public class Agency34CarExhibitionActivity<T> extends BasicUploadImageWithLocationActivity<T> {
    @BindView(R.id.register_upload_imageView)
    ImageView imageView;

    /**
     * Read from the "carExhibitionObj" intent extra; it must not be null, because onCreate reads
     * its id right after loading it.
     */
    CarExhibitionObj carExhibitionObj;
    CarExhibitionPhotoProp photoProp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency34_car_exhibition);
        // initData must run first, since the Prefs keys and file names in photoProp are built from
        // the exhibition id.
        initData();

        photoProp = new CarExhibitionPhotoProp(carExhibitionObj.getId());

        // Starts a background task with only the path key and the image view, passing no file name
        // and no bitmap.
        new LoadSaveImageAsyncTask().execute(new DataCollect(null, photoProp.photoPathKey, imageView, null));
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

    @OnClick(R.id.register_upload_imageView)
    protected void onImageViewClicked(View v) {
        // A stored path means a photo already exists, so a tap opens it in the full-screen viewer
        // instead of the camera; retaking is left to the long press.
        String photoPath = Prefs.getString(photoProp.photoPathKey, "");
        if (!TextUtils.isEmpty(photoPath)) {
            Intent intent = new Intent(this, CommonPhotoViewActivity.class);
            intent.putExtra("url", photoPath);
            startActivity(intent);
            return;
        }
        CameraManager.getInstance().takePhoto(activityThis, new CameraManager.CapturePhotoCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                // A null bitmap leaves the view and the stored state unchanged; otherwise the file
                // name, path key, view and bitmap go to the save task.
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                    new SaveImageAsyncTask().execute(new DataCollect(photoProp.photoPath, photoProp.photoPathKey, imageView, bitmap));
                    return;
                }
            }

            @Override
            public void onFailure(String result) {
                ToastUtils.show(activityThis, "拍照失败。");
            }
        });
    }

    @OnLongClick(R.id.register_upload_imageView)
    protected boolean onLongClick(View v) {
        // 重拍
        CameraManager.getInstance().takePhoto(activityThis, new CameraManager.CapturePhotoCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                    Map<String, Object> m = new HashMap<>();
                    // Clears the upload flag so the next-step button uploads the new photo instead
                    // of skipping straight to step 2 with the old upload id.
                    m.put(photoProp.photoSuccessKey, false);
                    Prefs.putKeysAndValues(m);
                    new SaveImageAsyncTask().execute(new DataCollect(photoProp.photoPath, photoProp.photoPathKey, imageView, bitmap));
                }
            }

            @Override
            public void onFailure(String result) {
                ToastUtils.show(activityThis, "拍照失败。");
            }
        });
        // Returning true consumes the long press, so the tap handler does not also run.
        return true;
    }


    @OnClick(R.id.action_next_step)
    protected void onNextStepClicked(View v) {
        // 下一步
        Boolean uploadSuccess = Prefs.getBoolean(photoProp.photoSuccessKey, false);
        // An earlier successful upload for this exhibition skips the upload entirely.
        if (uploadSuccess) {
            Intent intent = new Intent(this, Agency34CarExhibitionStep2Activity.class);
            intent.putExtra("carExhibitionObj", carExhibitionObj);
            startActivity(intent);
            return;
        }
        String photoPath = Prefs.getString(photoProp.photoPathKey, "");
        if (TextUtils.isEmpty(photoPath)) {
            ToastUtils.show(activityThis, "请先拍照。");
            return;
        }

        // The upload sends latitude, longitude and address, so it stops here when
        // checkLocationAcquired reports no location.
        if (!checkLocationAcquired()) {
            return;
        }

        // 显示进度
        mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
        // The dialog appears only if no reply has arrived within 500 ms. Removing any pending post
        // first keeps repeated taps from queuing several, and handleBackgroundCallback cancels it
        // when the reply comes sooner.
        mainThreadHandler.postDelayed(showProgressDialogRunnable, 500);

        // 上传图片
        try {
            MultipartBody.Part body = IOs.createMultipartBodyPartFromFile(photoPath);

            // The file name sent is the last segment of the stored path; for example, a path
            // ending in abc.jpg sends abc.jpg.
            RetrofitService.uploadFileAndLocations(body,
                    latitude, longitude,
                    locatedAddress, FilenameUtils.getName(photoPath),
                    new Callback<Response2_6_7_UploadPicWithoutPosition>() {
                        @Override
                        public void onResponse(Call<Response2_6_7_UploadPicWithoutPosition> call, retrofit2.Response<Response2_6_7_UploadPicWithoutPosition> response) {
                            Response2_6_7_UploadPicWithoutPosition result = response.body();
                            if (result != null) {
                                // The response value is the upload id, and
                                // handleBackgroundCallback treats null or empty as failure.
                                handleBackgroundCallback(result.getValue());
                            } else {
                                Logger.e("上传照片出错。result is null.");
                                ToastUtils.show(activityThis, "上传照片出错:没有返回结果");
                                handleBackgroundCallback(null);
                            }
                        }

                        @Override
                        public void onFailure(Call<Response2_6_7_UploadPicWithoutPosition> call, Throwable t) {
                            Logger.e(t, "上传照片出错。");
                            ToastUtils.show(activityThis, "上传失败，请重新拍照");
                            handleBackgroundCallback(null);
                        }
                    });
        } catch (Exception ex) {
            // An error while building the multipart part or starting the call ends like a failed
            // request: the progress dialog is hidden and nothing is stored.
            Logger.e(ex, "上传照片出错。");
            ToastUtils.show(activityThis, "上传照片出错:" + ex.getLocalizedMessage());
            handleBackgroundCallback(null);
        }
    }

    private void handleBackgroundCallback(String uploadId) {
        mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
        dismissProgressDialog();
        // Success needs a non-empty id; for example, "" or null leaves the flag unset and keeps
        // the user on this screen.
        boolean success = !Strings.isNullOrEmpty(uploadId);
        if (success) {
            Map<String, Object> m = new HashMap<>();
            m.put(photoProp.photoSuccessKey, true);
            m.put(photoProp.photoUploadIdKey, uploadId);
            // The flag and the id are written in one call, so a later next-step tap finds both.
            Prefs.putKeysAndValues(m);
            Intent intent = new Intent(this, Agency34CarExhibitionStep2Activity.class);
            intent.putExtra("carExhibitionObj", carExhibitionObj);
            startActivity(intent);
        }
    }

    @OnClick(R.id.textView2)
    public void lookExample() {
        Intent intent = new Intent(this, CommonLookExampleActivity.class);
        // Example type 0 is passed under CommonLookExampleActivity.KEY_EXAMPLE_TYPE to choose
        // which example that screen shows.
        intent.putExtra(CommonLookExampleActivity.KEY_EXAMPLE_TYPE, 0);
        startActivity(intent);
    }

    /**
     * Each key and file name is the MD5 of "carExhibition" plus the exhibition id, followed by a
     * fixed suffix. Each exhibition therefore gets its own Prefs entries and files, and reopening
     * the same exhibition finds its earlier state. For id 7, the photo file is
     * md5("carExhibition7") + ".jpg".
     */
    public static class CarExhibitionPhotoProp {
        public String photoPathKey;
        public String photoPath;
        public String photoSuccessKey;
        public String photoUploadIdKey;

        public String videoPathKey;
        public String videoPath;

        public String videoFirstFramePathKey;
        public String videoFirstFramePath;

        public String videoSuccessKey;
        public String videoUploadIdKey;

        public CarExhibitionPhotoProp(String id) {
            String md5Id = MD5Utils.getMD5("carExhibition" + id);
            photoPathKey = md5Id + "_photoPathKey";
            photoPath = md5Id + ".jpg";
            photoSuccessKey = md5Id + "_photoSuccessKey";
            photoUploadIdKey = md5Id + "_photoUploadId";

            videoPathKey = md5Id + "videoPathKey";
            videoPath = md5Id + ".mp4";
            videoSuccessKey = md5Id + "videoSuccessKey";
            videoUploadIdKey = md5Id + "videoUploadId";

            videoFirstFramePathKey = md5Id + "videoFirstFramePathKey";
            videoFirstFramePath = md5Id + "firstFrame.." + ".jpg";
        }
    }
}
