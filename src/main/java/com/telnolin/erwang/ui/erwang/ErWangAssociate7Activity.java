/*
 * Drives one step of a photo capture and upload flow. Tapping the image takes a photo, shows it
 * and hands it to a background save task. Tapping the button reads the saved path from Prefs and
 * uploads that file. Every outcome (success, empty reply, network failure or thrown exception)
 * ends in handleBackgroundCallback, which clears the progress dialog and, given a non-empty id,
 * stores it and opens ErWang5RegisterStep2Activity.
 */
package com.telnolin.erwang.ui.erwang;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ErWangAssociate7Activity extends BasicUploadImageActivity {

    /**
     * File name and Prefs key shared by the load and save tasks; the upload step reads the photo
     * path from Prefs under the key on the next line.
     */
    private static final String StoreUploadSignClainPhoto = "StoreUploadSignClainPhoto.JPG";
    private static final String StoreUploadSignClainPhotoPath = "StoreUploadSignClainPhotoPath";

    @BindView(R.id.register_upload_imageView)
    ImageView imageView;

    @BindView(R.id.button)
    Button nextBtn;
    @BindView(R.id.address)
    TextView addressTextView;
    /**
     * Cleared at the start of each upload, and changed afterwards only by handleBackgroundCallback
     * when it gets a non-empty id.
     */
    private String SignClainUploadedId = ""; //上传后返回的图片id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang_associate7);
        {
            // Uses the same file name and path key as the save step, so a photo taken earlier can
            // be loaded back into imageView; no bitmap is passed here.
            DataCollect collect = new DataCollect(StoreUploadSignClainPhoto, StoreUploadSignClainPhotoPath, imageView, null);
            new LoadSaveImageAsyncTask().execute(collect);           
        }
    }

    @OnClick({R.id.register_upload_imageView, R.id.button})
    protected void onClick(View widget) {

        switch (widget.getId()) {
            case R.id.button:
                // Reset so that an id from an earlier tap cannot count as this upload's result.
                SignClainUploadedId = "";
                {
                	//获取拍照图片
                    String path = Prefs.getPref().getString(StoreUploadSignClainPhotoPath, "");
                    // An empty path means no photo has been saved yet, so it stops before any
                    // dialog or network call.
                    if (TextUtils.isEmpty(path)) {
                        ToastUtils.show(activityThis, "请先拍照。");
                        return;
                    }
                    mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                    // The dialog appears only if no result arrives within 500 ms. Removing first
                    // keeps a second tap from queuing two runnables, and handleBackgroundCallback
                    // removes it again so fast replies never show it.
                    mainThreadHandler.postDelayed(showProgressDialogRunnable, 500);
                    
                    //上传拍照图片
                    try {
                        RetrofitService.uploadFileNotLocations(IOs.createMultipartBodyPartFromFile(path), new retrofit2.Callback<Response2_6_7_UploadPicWithoutPosition>() {
                            @Override
                            public void onResponse(Call<Response2_6_7_UploadPicWithoutPosition> call, Response<Response2_6_7_UploadPicWithoutPosition> response) {
                                Response2_6_7_UploadPicWithoutPosition result = response.body();
                                if (result != null) {
                                    String value = result.getValue();
                                    if (!Strings.isNullOrEmpty(value)) {
                                    	//上传成功，保存上传成功标记和图片id
                                        Prefs.putKeysAndValues(ImmutableMap.of("UploadSignClainPhotoSucceed", true, "UploadSignClainPhotoSucceedID", result.getValue()));
                                    } else {
                                        // With no id in the reply, the id stored by an earlier
                                        // upload is reused and the flag is set only if one exists.
                                        // If none is stored, the empty value reaches the failure
                                        // toast, because the field was cleared on this tap.
                                        value = Prefs.getString("UploadSignClainPhotoSucceedID", "");
                                        if (!Strings.isNullOrEmpty(value)) {
                                            Prefs.putKeysAndValues(ImmutableMap.of("UploadSignClainPhotoSucceed", true));
                                        }
                                    }
                                    handleBackgroundCallback(value);
                                } else {
                                    Logger.e("上传照片出错。result is null.");
                                    ToastUtils.show(activityThis, "上传照片出错:没有返回结果");
                                    handleBackgroundCallback(null);
                                }
                            }

                            @Override
                            public void onFailure(Call<Response2_6_7_UploadPicWithoutPosition> call, Throwable t) {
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
                break;
            case R.id.register_upload_imageView:
            {
                //拍照
                CameraManager.getInstance().takePhoto(activityThis, new CameraManager.CapturePhotoCallBack() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if (null != bitmap) {
                            imageView.setImageBitmap(bitmap);
                            //保存照片
                            DataCollect collect = new DataCollect(StoreUploadSignClainPhoto, StoreUploadSignClainPhotoPath, imageView, bitmap);
                            new SaveImageAsyncTask().execute(collect);
                        }
                    }

                    @Override
                    public void onFailure(String errorLog) {
                        ToastUtils.show(activityThis, "拍照失败。");
                    }
                });
            }
                break;
        }
    }


    /**
     * Runs once per attempt, from a Retrofit callback or the catch block. A non-empty id replaces
     * the field; an empty one leaves it empty, so only the failure toast shows.
     */
    protected void handleBackgroundCallback(String id) {
        mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
        dismissProgressDialog();
        if (!Strings.isNullOrEmpty(id)) {
            SignClainUploadedId = id;
        }
        if (Strings.isNullOrEmpty(SignClainUploadedId)) {
            ToastUtils.show(activityThis, "图片上传失败。");
        } else {
        	//上传成功，保存结果到Prefs
            Map<String, Object> prefsArgs = new HashMap<>();
            // The same map is both saved to Prefs and passed to gotoActivity.
            prefsArgs.put("UploadSignClainPhotoSucceedID", SignClainUploadedId);
            prefsArgs.put("UploadSignClainPhotoSucceed", true);
            Prefs.putKeysAndValues(prefsArgs);
            //跳转至下一步
            gotoActivity(ErWang5RegisterStep2Activity.class, prefsArgs);
        }
    }
}
