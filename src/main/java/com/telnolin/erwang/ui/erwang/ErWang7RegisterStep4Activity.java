/*
 * Captures a storefront photo for registration step four and uploads it with the location that the
 * base class collects, before opening step five. onCreate hands a DataCollect with no bitmap to
 * LoadSaveImageAsyncTask so a stored photo reappears in imageView. Whether a photo exists is
 * decided by the path stored in preferences under "StoreFrontDoorPhotoPath". The capture callbacks
 * hand each new bitmap to SaveImageAsyncTask together with that same key. onNextStepClicked needs
 * both a stored path and an acquired location. Every upload outcome ends in
 * handleBackgroundCallback, which cancels the delayed progress dialog and only moves on when the
 * server returned a non-empty id.
 */
package com.telnolin.erwang.ui.erwang;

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

import com.telnolin.erwang.R;
import com.telnolin.erwang.camera.CameraManager;
import com.telnolin.erwang.network.Response.Response2_6_7_UploadPicWithoutPosition;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BasicUploadImageWithLocationActivity;
import com.telnolin.erwang.ui.common.CommonLookExampleActivity;
import com.telnolin.erwang.ui.common.CommonPhotoViewActivity;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * latitude, longitude, locatedAddress, checkLocationAcquired, mainThreadHandler,
 * showProgressDialogRunnable and activityThis are not declared here, so they come from the base
 * class.
 */
public class ErWang7RegisterStep4Activity<T> extends BasicUploadImageWithLocationActivity<T> {

    /**
     * Shows the photo; ButterKnife also makes it the target of both the click and the long-click
     * handlers.
     */
    @BindView(R.id.register_upload_imageView)
    ImageView imageView;

    @BindView(R.id.locatedAddress)
    TextView locatedTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang7_register_step4_upload_storepicture);

        // A null bitmap tells the task to load an already saved image rather than write a new one.
        DataCollect dataCollect = new DataCollect(
                "StoreFrontDoorPhoto.JPEG",
                "StoreFrontDoorPhotoPath",
                imageView, null);

        new LoadSaveImageAsyncTask().execute(dataCollect);
    }

    @OnClick(R.id.textView2)
    protected void onExampleClicked() {
        Intent intent = new Intent(this, CommonLookExampleActivity.class);
        // Example type 0 picks which sample the example screen shows.
        intent.putExtra(CommonLookExampleActivity.KEY_EXAMPLE_TYPE, 0);
        startActivity(intent);
    }

    @OnClick(R.id.register_upload_imageView)
    protected void onImageViewClicked(View view) {
        // A non-empty path means a photo was already taken, so a tap opens it full screen instead
        // of starting the camera again.
        String path = Prefs.getString("StoreFrontDoorPhotoPath", "");
        if (!TextUtils.isEmpty(path)) {
            Intent intent = new Intent(this, CommonPhotoViewActivity.class);
            intent.putExtra("url", path);
            startActivity(intent);
        } else {
            CameraManager.getInstance().takePhoto(activityThis, new CameraManager.CapturePhotoCallBack() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    // A null bitmap is ignored without any message, leaving the old image and the
                    // stored path unchanged.
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap);
                        DataCollect dataCollect = new DataCollect(
                                "StoreFrontDoorPhoto.JPEG",
                                "StoreFrontDoorPhotoPath",
                                imageView,
                                bitmap);
                        // Saving under the path key is what later lets onImageViewClicked and
                        // onNextStepClicked find the photo.
                        new SaveImageAsyncTask().execute(dataCollect);
                    }
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtils.show(activityThis, "拍照失败。");
                }
            });
        }
    }

    @OnLongClick(R.id.register_upload_imageView)
    protected boolean onLongClick(View view) {

        // A long press always opens the camera, even when a photo exists, so this is the only way
        // to replace one.
        CameraManager.getInstance().takePhoto(activityThis, new CameraManager.CapturePhotoCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                    DataCollect dataCollect = new DataCollect(
                            "StoreFrontDoorPhoto.JPEG",
                            "StoreFrontDoorPhotoPath",
                            imageView,
                            bitmap);
                    new SaveImageAsyncTask().execute(dataCollect);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(activityThis, "拍照失败。");
            }
        });
        // Returning true consumes the long press, so Android does not also deliver the normal
        // click.
        return true;
    }

    @OnClick(R.id.action_next_step)
    protected void onNextStepClicked(View view) {
        String path = Prefs.getPref().getString("StoreFrontDoorPhotoPath", "");
        if (TextUtils.isEmpty(path)) {
            ToastUtils.show(activityThis, "请先拍照。");
            return;
        }

        // Without a location the upload is skipped, because the coordinates and address are sent
        // with the file.
        if (!checkLocationAcquired()) {
            return;
        }

        // The pending post is removed before posting again, so repeated taps do not stack dialogs.
        // Because of the 500 ms delay, a reply faster than that never shows the dialog, since
        // handleBackgroundCallback removes the post.
        mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
        mainThreadHandler.postDelayed(showProgressDialogRunnable, 500);
        try {
            // The file name comes from the last path segment, so "/dir/StoreFrontDoorPhoto.JPEG"
            // is sent as "StoreFrontDoorPhoto.JPEG".
            RetrofitService.uploadFileAndLocations(IOs.createMultipartBodyPartFromFile(path),
                    latitude,
                    longitude,
                    locatedAddress,
                    FilenameUtils.getName(path),
                    new Callback<Response2_6_7_UploadPicWithoutPosition>() {
                        @Override
                        public void onResponse(Call<Response2_6_7_UploadPicWithoutPosition> call, Response<Response2_6_7_UploadPicWithoutPosition> response) {
                            Response2_6_7_UploadPicWithoutPosition result = response.body();
                            if (result != null) {
                                if (result.getValue() != null) {
                                    // The flag and id are stored here and written again with the
                                    // location by handleBackgroundCallback.
                                    Prefs.putKeysAndValues(ImmutableMap.of(
                                            "UploadStoreFrontDoorPhotoSucceed", true,
                                            "UploadStoreFrontDoorPhotoSucceedID", result.getValue()
                                    ));
                                }
                                // A null id still passes through, so the dialog is cleared but the
                                // screen stays without a message.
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
        } catch (Exception e) {
            // Errors thrown before the request starts, such as building the multipart part from
            // the stored path, end here.
            Logger.e(e, "上传照片出错。");
            ToastUtils.show(activityThis, "上传照片出错:" + e.getLocalizedMessage());
            handleBackgroundCallback(null);
        }
    }

    /**
     * This is the single exit for success and every failure path. It always cancels and dismisses
     * the progress dialog and navigates only for a non-empty id.
     */
    private void handleBackgroundCallback(String uploadedId) {
        mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
        dismissProgressDialog();

        if (!Strings.isNullOrEmpty(uploadedId)) {
            // The same map is persisted and then handed to gotoActivity along with the step-five
            // class.
            Map<String, Object> keysAndValues = new HashMap<>();
                    keysAndValues.put("CompanyLocatedAddress", locatedAddress);
                    keysAndValues.put("CompanyLatitude", latitude);
                    keysAndValues.put("CompanyLongitude", longitude);

                    keysAndValues.put("UploadStoreFrontDoorPhotoSucceed", true);
                    keysAndValues.put("UploadStoreFrontDoorPhotoSucceedID", uploadedId);

            Prefs.putKeysAndValues(keysAndValues);

            gotoActivity(ErWang10RegisterStep5Activity.class, keysAndValues);
        }
    }
}
