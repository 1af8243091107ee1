/*
 * Shows one photo item of a vehicle spot-check task list, lets the user capture that photo, and
 * uploads it before moving on to the next item. The item comes from a JSON list and an index
 * passed in the intent extras, and onResume shows again any photo already saved under the item's
 * preference key. A tap opens that saved photo or, if there is none, the camera, while a long
 * press always retakes it. Each capture is saved in the background, then uploaded with the current
 * location, and the returned id is handed to SpottestUploader, whose result fills
 * photoUploadedRes. The next button only proceeds once a saved path, an upload id and an upload
 * result all exist, and it picks the next screen from the next item's code.
 */
package com.telnolin.erwang.ui.task;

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
import com.telnolin.erwang.location.DBLocationManager;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.CommSpotCarDetailObj;
import com.telnolin.erwang.network.Response.Response2_6_7_UploadPicWithoutPosition;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.basic.BasicUploadImage1Activity;
import com.telnolin.erwang.ui.common.CommonPhotoViewActivity;
import com.telnolin.erwang.utils.GsonUtil;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.SpottestUploader;
import com.telnolin.erwang.utils.TaskFilesManager;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.orhanobut.logger.Logger;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.io.FilenameUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgencyTask8UploadSinglePhotoActivity extends BasicUploadImage1Activity {
    @BindView(R.id.iv_camera_shot)
    ImageView imageView;

    @BindView(R.id.tv_left_btn)
    TextView unShotBtn;
    @BindView(R.id.tx_vehicle_model)
    TextView modelText;
    @BindView(R.id.tv_code_title)
    TextView codeTitle;
    @BindView(R.id.tv_code_content)
    TextView codeContent;
    @BindView(R.id.tx_vehicle_vin)
    TextView vinText;

    @BindView(R.id.tv_next)
    TextView nextBtn;


    private String cachePath = null;
    private String cacheFullPath = null;

    private int retryCount = 0;

    /**
     * Identifiers read from the intent extras; together with currentCode they are used to build
     * photoProp, which gives the photo's save path and preference keys.
     */
    private int spottestTaskId;
    private int spottestdetail_id;
    private int car_id;
    private String chassis;
    private String tasksString;
    /**
     * Read from preferences with a default of 0 and passed unchanged to SpottestUploader.
     */
    private int departType = 0;
    /**
     * Items parsed from tasksString; currentCodeIndex selects this screen's item, and
     * nextStepClicked reads the item after it.
     */
    private List<CommSpotCarDetailObj> tasks = null;

    private int currentCode  = 0;
    /**
     * Position of this screen's item in tasks; the next screen receives this value plus one under
     * the same extra key.
     */
    private int currentCodeIndex = 0;

    /**
     * Both are cleared when each upload starts and filled only by successful callbacks, and
     * nextStepClicked requires both to be non-empty, so a pending or failed upload blocks moving
     * on.
     */
    private String photoUploadedId = "";
    private String photoUploadedRes = "";

    /**
     * Supplies the save path and the preference keys for this item's path, upload state, upload id
     * and upload result.
     */
    private TaskFilesManager.PhotoProp photoProp;
    private String fld_trim = "";
    private AtomicInteger hitCount = new AtomicInteger(0);

    private SpottestUploader uploader = null;
    private CommSpotCarDetailObj currentDetail = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_task8_upload_single_photo);

        extractIntentExtra();
        // Read after the extras, so it is set even when extractIntentExtra has called finish.
        departType = TaskPhotoPrefs.getInt("DepartmentType", 0);
    }
    
    private void extractIntentExtra() {
        // Without extras every field keeps its default, and photoProp and currentDetail stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            spottestTaskId = bundle.getInt("ErWangSpottestTaskId");
            spottestdetail_id = bundle.getInt("SpottestDetailId");
            car_id = bundle.getInt("TaskCarId");
            chassis = bundle.getString("TaskCarChassis");
            tasksString = bundle.getString("TaskListJsonString");
            if (Strings.isNullOrEmpty(tasksString)) {
                ToastUtils.show(activityThis, "没有任务。");
                finish();
                return;
            }
            
            // An empty JSON string closes the screen above, before the list is parsed and indexed
            // below.
            tasks = GsonUtil.fromJsonStringToList(tasksString, CommSpotCarDetailObj.class);

            vinText.setText(chassis); // 车架号
            // Bundle.getInt returns 0 when the extra is absent, so the first item is the default;
            // an index outside the list makes tasks.get throw.
            currentCodeIndex = bundle.getInt("TaskCurrentCodeIndex");
            currentDetail = tasks.get(currentCodeIndex);
            currentCode = currentDetail.getCode();

            photoProp = TaskFilesManager.getPhotoProp(spottestTaskId, spottestdetail_id, car_id, currentCode, 0);

            codeTitle.setText(currentDetail.getDesc()); // 照片标题
            fld_trim = bundle.getString("TaskFldTrim");
            modelText.setText(fld_trim); // 车型
        }
    }

    @Override
    protected BaseActivity.CytActionBarConfig getActionBarConfig() {
        BaseActivity.CytActionBarConfig actionBarConfig = new BaseActivity.CytActionBarConfig();
        actionBarConfig.init(BaseActivity.ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "上传照片");
        return actionBarConfig;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Passes only the preference key and the target view, with no save path or bitmap, so the
        // load task can show a photo saved earlier for this item each time the screen returns.
        DataCollect dataCollect = new DataCollect<>(null, photoProp.pathKeyName, imageView, null);
        new LoadSaveImageAsyncTask().execute(dataCollect);
    }



    @OnClick(R.id.iv_camera_shot)
    protected void onTakePictureClicked(View view) {
        // An empty default means no photo has been saved for this item yet, so the camera is
        // opened instead of the viewer.
        String path = TaskPhotoPrefs.getPref().getString(photoProp.pathKeyName, "");
        if (!TextUtils.isEmpty(path)) {
            Intent intent = new Intent(this, CommonPhotoViewActivity.class);
            intent.putExtra("url", path);
            startActivity(intent);
        } else {
            CameraManager.getInstance().takeVehicleIdPhoto(activityThis,  currentDetail.getDesc(), new CameraManager.CapturePhotoCallBack() {
                @Override
                public void onSuccess(Bitmap bmp) {
                    if (bmp != null) {
                        imageView.setImageBitmap(bmp);
                        // 存放图片
                        DataCollect dataCollect = new DataCollect(photoProp.path, photoProp.pathKeyName, imageView, bmp);
                        dataCollect.callback = new DataCollect.OnMediaSaved() {
                            @Override
                            public void saved(String savePath) {
                                // The upload starts only after the save finishes, so the file
                                // exists before uploadSpotPhotoFile reads its path from
                                // preferences.
                                uploadSpotPhotoFile();
                            }
                        };
                        new SaveImageAsyncTask().execute(dataCollect);
                    }
                }

                @Override
                public void onFailure(String error) {
                    ToastUtils.show(activityThis, "拍照失败。");
                }
            });
        }
    }

    /**
     * Unlike a tap, a long press opens the camera even when a photo already exists, so it is the
     * only way to retake one.
     */
    @OnLongClick(R.id.iv_camera_shot)
    protected boolean onLongClick(View view) {
        CameraManager.getInstance().takeVehicleIdPhoto(activityThis, currentDetail.getDesc(), new CameraManager.CapturePhotoCallBack() {
            @Override
            public void onSuccess(Bitmap bmp) {
                if (bmp != null) {
                    imageView.setImageBitmap(bmp);
                    // 存放图片
                    DataCollect dataCollect = new DataCollect(photoProp.path, photoProp.pathKeyName, imageView, bmp);
                    dataCollect.callback = new DataCollect.OnMediaSaved() {
                        @Override
                        public void saved(String savePath) {
                            uploadSpotPhotoFile();
                        }
                    };
                    new SaveImageAsyncTask().execute(dataCollect);
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.show(activityThis, "拍照失败。");
            }
        });
        // Returning true consumes the long press, so Android does not also deliver a click and run
        // onTakePictureClicked.
        return true;
    }

    @OnClick(R.id.tv_next)
    protected void nextStepClicked(View view) {
        String filePath = TaskPhotoPrefs.getPref().getString(photoProp.pathKeyName, "");
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils.show(activityThis, "请先拍照。");
            return;
        } else {
            // An empty id means the file upload failed or has not returned; an empty result means
            // the SpottestUploader step has not reported back.
            if (Strings.isNullOrEmpty(photoUploadedId)) {
                ToastUtils.show(this, "上传照片文件失败，请重新拍摄。");
                return;
            }

            if (Strings.isNullOrEmpty(photoUploadedRes)) {
                ToastUtils.show(this, "上传照片结果失败，请重新拍摄");
                return;
            }
        }
        // ImmutableMap.of throws on null values, so only values that cannot be null here go in;
        // fld_trim and chassis may be null and are added to the HashMap below, which accepts null.
        ImmutableMap<String, Object> bundleInfo = ImmutableMap.of(
                "ErWangSpottestTaskId", spottestTaskId,
                "SpottestDetailId", spottestdetail_id,
                "TaskListJsonString", tasksString,
                "TaskCarId", car_id,
                "TaskCurrentCodeIndex", currentCodeIndex + 1);

        Map<String, Object> data = new HashMap<>();
        data.putAll(bundleInfo);
        data.put("TaskFldTrim", fld_trim);
        data.put("TaskCarChassis", chassis);

        int nextCodeIndex = currentCodeIndex + 1;
        // With 3 items and currentCodeIndex 2, nextCodeIndex is 3 and 3 < 4, so the list screen
        // opens; with currentCodeIndex 1, 3 < 3 is false and item 2 decides the screen.
        if (tasks.size() < nextCodeIndex + 1) {
            gotoActivity(AgencyTask3VehicleTasksActivity.class, data);
        } else {
            CommSpotCarDetailObj nextCodeDetail = tasks.get(nextCodeIndex);

            int code = nextCodeDetail.getCode();
            // Code 1 opens the video screen, codes 2 and 3 open this single-photo screen again for
            // the next index, and any other code opens the multi-photo screen.
            if (code == 1) {
                gotoActivity(AgencyTask10UploadVideoActivity.class, data);
            } else if (code == 2 || code == 3) {
                gotoActivity(AgencyTask8UploadSinglePhotoActivity.class, data);
            } else {
                gotoActivity(AgencyTask7UploadPhotosActivity.class, data);
            }
        }
    }

    private void uploadSpotPhotoFile() {
        // Clearing both first keeps an id or result from an earlier photo from letting the next
        // step pass for this new photo.
        photoUploadedId = "";
        photoUploadedRes = "";
        final DBLocationManager dbLocationManager = DBLocationManager.getInstance(this);
        // Without a location fix the upload is skipped and both values stay empty, so the user
        // must retake the photo.
        if (!dbLocationManager.checkLocationAcquired()) {
            ToastUtils.show(activityThis, "定位失败，请确定定位权限已开，并重新拍摄");
            return;
        }

        String filePath = TaskPhotoPrefs.getPref().getString(photoProp.pathKeyName, "");
        try {
            // Sends the saved file with latitude, longitude, address and the file's base name; the
            // catch below handles exceptions thrown while building the file part or issuing the
            // call.
            RetrofitService.uploadFileAndLocations(IOs.createMultipartBodyPartFromFile(filePath),
                                                   dbLocationManager.getLatitude(),
                                                   dbLocationManager.getLongitude(),
                                                   dbLocationManager.getLocatedAddress(),
                                                   FilenameUtils.getName(filePath),
                                                   new Callback<Response2_6_7_UploadPicWithoutPosition>() {
                @Override
                public void onResponse(Call<Response2_6_7_UploadPicWithoutPosition> call, Response<Response2_6_7_UploadPicWithoutPosition> result) {
                    // A non-2xx status shows the HTTP code and hides the progress dialog; the
                    // upload id stays empty, so the next step stays blocked.
                    if (!result.isSuccessful()) {
                        ToastUtils.show(activityThis, "上传照片错误:" + result.code());
                        mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                        dismissProgressDialog();
                        return;
                    }

                    Response2_6_7_UploadPicWithoutPosition resultObj = result.body();
                    if (resultObj != null) {

                        if (resultObj.getValue() != null) {
                            // Marks the item as uploaded and stores the returned id only when a
                            // value exists, because ImmutableMap.of would throw on a null value.
                            TaskPhotoPrefs.putKeysAndValues(ImmutableMap.of(photoProp.uploadState, true, photoProp.uploadId, resultObj.getValue()));
                        }

                        // A null or empty value reaches handleBackgroundCallback's error branch,
                        // which shows the error toast.
                        handleBackgroundCallback(resultObj.getValue(), null);

                        // Removing the pending runnable as well as dismissing the dialog keeps a
                        // delayed show from opening the dialog after the request has ended.
                        mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                        dismissProgressDialog();
                    } else {
                        Logger.e("上传照片出错。result is null.");
                        ToastUtils.show(activityThis, "上传照片出错:" + (resultObj == null ? "无信息" : resultObj.getMsg()));
                        mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                        dismissProgressDialog();

                        handleBackgroundCallback(null, null);
                    }
                }

                @Override
                public void onFailure(Call<Response2_6_7_UploadPicWithoutPosition> call, Throwable t) {
                    // Network or parsing failures land here and leave the upload id empty.
                    Logger.e(t, "上传照片出错。");
                    ToastUtils.show(activityThis, "上传失败，请重新拍照" + t.getLocalizedMessage());
                    handleBackgroundCallback(null, null);
                    mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                    dismissProgressDialog();
                }
            });
        } catch (Exception e) {
            Logger.e(e, "上传照片出错。");
            ToastUtils.show(activityThis, "上传照片出错:" + e.getLocalizedMessage());
            handleBackgroundCallback(null, null);
            mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
            dismissProgressDialog();
        }
    }

    private void uploadAgencySpotPhoto(String photoUrl) {

        // Removing the runnable before posting it keeps only one pending show, and the dialog
        // appears only if no callback removes it within 500 ms.
        mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
        mainThreadHandler.postDelayed(showProgressDialogRunnable, 500);

        Map<String, Object> params = new HashMap<>();
        // The item's spotphoto_id ties the submitted photo URL to this spot-check item.
        params.put("spotphoto_id", currentDetail.getSpotphoto_id());
        params.put("value", photoUrl);
        try {
            RetrofitService.submitDistSpotPhoto(params, new Callback<CYTResponse>() {
                @Override
                public void onResponse(Call<CYTResponse> call, Response<CYTResponse> result) {
                    CYTResponse resultObj = result.body();
                    // Only a body with result 0 counts as success; a missing body or any other
                    // result code falls into the error branch.
                    if (resultObj != null && resultObj.getResult() == 0) {
                        TaskPhotoPrefs.putKeysAndValues(ImmutableMap.of(photoProp.uploadRes, resultObj.getResult()));
                        handleBackgroundCallback(null, resultObj.getResult() + "");
                        mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                        dismissProgressDialog();
                    } else {
                        Logger.e("上传照片出错。result is null.");
                        ToastUtils.show(activityThis, "上传照片出错:没有返回结果");
                        mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                        dismissProgressDialog();

                        handleBackgroundCallback(null, null);
                    }
                }

                @Override
                public void onFailure(Call<CYTResponse> call, Throwable t) {
                    Logger.e(t, "上传照片出错。");
                    ToastUtils.show(activityThis, "上传照片出错:" + t.getLocalizedMessage());
                    handleBackgroundCallback(null, null);
                    mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                    dismissProgressDialog();
                }
            });
        } catch (Exception e) {
            Logger.e(e, "上传照片出错。");
            ToastUtils.show(activityThis, "上传照片出错:" + e.getLocalizedMessage());
            handleBackgroundCallback(null, null);
        }
    }

    private void handleBackgroundCallback(String uploadedFileId, String uploadedResult) {
        // A non-empty file id starts the second step; null or empty is treated as a failed upload
        // and only shows an error toast.
        if (!Strings.isNullOrEmpty(uploadedFileId)) {
            photoUploadedId = uploadedFileId;
            SpottestUploader.Params param = new SpottestUploader.Params();
            param.spottestPhotoId = currentDetail.getSpotphoto_id();
            param.value = photoUploadedId;
            param.photoCodeUploadedFileName = photoProp.photoCodeUploadedFileName;

            uploader = new SpottestUploader();
            // One parameter is uploaded for this single photo, and photoUploadedRes is set later
            // in the callback, so until it arrives nextStepClicked rejects the next step.
            uploader.upload(Arrays.asList(param), departType, new SpottestUploader.SpottestUploaderCallback() {
                @Override
                public void onResult(List<SpottestUploader.Params> params) {
                    // Reads index 0 because exactly one parameter was sent.
                    photoUploadedRes = params.get(0).uploadResult;
                }
            });

        } else {
            Logger.e("上传照片出错。result is null.");
            ToastUtils.show(activityThis, "上传照片出错:没有返回结果");
        }
    }
}
