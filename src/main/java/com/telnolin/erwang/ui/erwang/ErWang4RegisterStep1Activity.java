/*
 * First registration step: the user photographs a license, and pressing the button starts two
 * independent jobs on the saved photo, an OCR task and a file upload. Each job reports to
 * handleBackgroundCallback, which counts arrivals in hitCount and keeps a valid OCR result and a
 * non-empty upload id in fields. On the second arrival it stops the delayed progress dialog and
 * warns about whichever job failed. Only when an upload id exists does it save the collected
 * values to Prefs and open ErWang5RegisterStep2Activity with them. Tapping the image either
 * previews the saved photo or, if none is saved, opens the camera.
 */
package com.telnolin.erwang.ui.erwang;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.camera.CameraManager;
import com.telnolin.erwang.exts.LicenseOCRResult;
import com.telnolin.erwang.exts.impls.AliyunLicenseOCRService;
import com.telnolin.erwang.network.Response.Response2_6_7_UploadPicWithoutPosition;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BasicUploadImageActivity;
import com.telnolin.erwang.ui.common.CommonPhotoViewActivity;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.IntentsParameters;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 尔王APP-注册第一步，拍摄执照
 */

public class ErWang4RegisterStep1Activity<T> extends BasicUploadImageActivity<T> {
    @BindView(R.id.register_upload_imageView)
    ImageView imageView;
    @BindView(R.id.button)
    Button nextBtn;
    private String phtotPath;

    /**
     * Set by handleBackgroundCallback only when the OCR result is valid; otherwise it stays null.
     */
    private LicenseOCRResult licenseOCRResult = null;
    private String licenseUploadedId = "";
    /**
     * Counts how many of the two background jobs have reported since the last button press.
     */
    private AtomicInteger hitCount = new AtomicInteger(0);

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang4_register_upload_license);

        DataCollect dc = new DataCollect("StoreLicensePhoto.JPG", "StoreLicensePhotoPath", imageView, null);
        LoadSaveImageAsyncTask task = new LoadSaveImageAsyncTask();
        task.execute(dc);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick({R.id.button, R.id.register_upload_imageView})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.button:
                // State from any earlier attempt is cleared first, so a second press starts a
                // fresh count of two reports.
                licenseOCRResult = null;
                licenseUploadedId = "";
                hitCount.set(0);
                String localPhotoPath = Prefs.getPref().getString("StoreLicensePhotoPath", "");
                // Without a saved photo path neither job is started and the counter stays at zero.
                if (TextUtils.isEmpty(localPhotoPath)) {
                    ToastUtils.show(activityThis, "请先拍照。");
                    return;
                }

                mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                // The progress dialog appears only if the jobs have not both finished within 500
                // ms; handleBackgroundCallback removes the pending runnable before dismissing it.
                mainThreadHandler.postDelayed(showProgressDialogRunnable, 500);

                new OCRLicenseAsyncTask().execute(localPhotoPath);

                try {
                    // Upload and OCR run at the same time, so their reports can reach
                    // handleBackgroundCallback in either order.
                    RetrofitService.uploadFileNotLocations(IOs.createMultipartBodyPartFromFile(localPhotoPath), new Callback<Response2_6_7_UploadPicWithoutPosition>() {
                        @Override
                        public void onResponse(Call<Response2_6_7_UploadPicWithoutPosition> call, Response<Response2_6_7_UploadPicWithoutPosition> response) {
                            Response2_6_7_UploadPicWithoutPosition result = response.body();
                            if (result != null) {
                                // A null value marks nothing in Prefs; handleBackgroundCallback
                                // then sees an empty id and does not move on.
                                if (result.getValue() != null) {
                                    Prefs.putKeysAndValues(ImmutableMap.of(
                                            "UploadStoreLicensePhotoSucceed", true,
                                            "UploadStoreLicensePhotoSucceedID", result.getValue()));
                                }
                                ErWang4RegisterStep1Activity.this.handleBackgroundCallback(null, result.getValue());
                            } else {
                                Logger.e("上传照片出错。result is null.");
                                ToastUtils.show(activityThis, "上传照片出错:没有返回结果");
                                ErWang4RegisterStep1Activity.this.handleBackgroundCallback(null, null);
                            }
                        }

                        @Override
                        public void onFailure(Call<Response2_6_7_UploadPicWithoutPosition> call, Throwable t) {
                            Logger.e(t, "上传照片出错。");
                            ToastUtils.show(activityThis, "上传照片出错:" + t.getLocalizedMessage());
                            ErWang4RegisterStep1Activity.this.handleBackgroundCallback(null, null);
                        }
                    });
                } catch (Exception e) {
                    Logger.e(e, "上传照片出错。");
                    ToastUtils.show(activityThis, "上传照片出错:" + e.getLocalizedMessage());
                    ErWang4RegisterStep1Activity.this.handleBackgroundCallback(null, null);
                }

                break;
            case R.id.register_upload_imageView:
                phtotPath = Prefs.getString("StoreLicensePhotoPath", "");
                // With a saved path the tap only previews the existing photo; the camera opens
                // only when no path is stored.
                if (!TextUtils.isEmpty(phtotPath)) {
                    Intent intent = new Intent(this, CommonPhotoViewActivity.class);
                    intent.putExtra("url", phtotPath);
                    startActivity(intent);
                    return;
                }
                CameraManager.getInstance().takePhoto(activityThis, new CameraManager.CapturePhotoCallBack() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // The new bitmap is shown at once and then handed to SaveImageAsyncTask
                        // with the same file name and preference key that the button reads.
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                            DataCollect dc = new DataCollect("StoreLicensePhoto.JPG", "StoreLicensePhotoPath", imageView, bitmap);
                            SaveImageAsyncTask task = new SaveImageAsyncTask();
                            task.execute(dc);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ToastUtils.show(activityThis, "拍照失败。");
                    }
                });
                break;
        }
    }

    protected void handleBackgroundCallback(LicenseOCRResult ocrResult, String uploadedLicenseId) {
        // Holds the count after this arrival: 1 for the first job, 2 for the second.
        int hit = this.hitCount.incrementAndGet();

        if (ocrResult != null && ocrResult.valid()) {
            this.licenseOCRResult = ocrResult;
        }

        // The OCR task passes an empty id, so it never overwrites an id already set by the upload.
        if (!Strings.isNullOrEmpty(uploadedLicenseId)) {
            this.licenseUploadedId = uploadedLicenseId;
        }

        // the OCR task and the upload both report here; continue once both are done
        if (hit == 2) {
            mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
            dismissProgressDialog();
            Map<String, Object> keysAndValues = new HashMap<>();
            // Example: if OCR is invalid but an upload id is present, the recognition-error toast
            // shows, yet the map still holds the two upload keys, so Prefs is written and step 2
            // opens with those keys only.
            if (this.licenseOCRResult == null) {
                ToastUtils.show(activityThis, "执照识别出错。");
            } else {
                keysAndValues.putAll(this.licenseOCRResult.getAllValuePairs());
            }
            // A missing upload id ends the flow here whatever the OCR result was; nothing is saved
            // and the user stays on this screen.
            if (Strings.isNullOrEmpty(this.licenseUploadedId)) {
                ToastUtils.show(activityThis, "图片上传失败。");
            } else {
                keysAndValues.put("UploadStoreLicensePhotoSucceedID", this.licenseUploadedId);
                keysAndValues.put("UploadStoreLicensePhotoSucceed", true);
                Prefs.putKeysAndValues(keysAndValues);
                gotoActivity(ErWang5RegisterStep2Activity.class, keysAndValues);
            }
        }
    }

    /**
     * Runs recognition off the main thread and hands the result to handleBackgroundCallback in
     * onPostExecute, which runs on the main thread.
     */
    private class OCRLicenseAsyncTask extends AsyncTask<String, Integer, LicenseOCRResult> {

        @Override
        protected void onPostExecute(LicenseOCRResult licenseOCRResult) {
            super.onPostExecute(licenseOCRResult);
            ErWang4RegisterStep1Activity.this.handleBackgroundCallback(licenseOCRResult, "");
        }

        @Override
        protected LicenseOCRResult doInBackground(String... params) {
            AliyunLicenseOCRService ocrService = new AliyunLicenseOCRService();
            LicenseOCRResult ocrResult = ocrService.ocrIt(params[0]);
            // A Default or invalid result saves only the
            // IntentsParameters.LicenseRecognitionSucceeded flag; a valid one saves all of its
            // value pairs. The result is returned either way, and handleBackgroundCallback repeats
            // the validity check.
            if (ocrResult == LicenseOCRResult.Default || !ocrResult.valid()) {
                Prefs.putKeysAndValues(ImmutableMap.of(
                        IntentsParameters.LicenseRecognitionSucceeded, true));
            } else {
                Prefs.putKeysAndValues(ocrResult.getAllValuePairs());
            }
            return ocrResult;
        }
    }
}
