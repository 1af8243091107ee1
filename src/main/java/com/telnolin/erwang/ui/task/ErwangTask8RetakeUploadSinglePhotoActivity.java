/*
 * Screen for retaking one photo within a list of spot-check items, which arrives as a JSON string
 * in the intent. The screen shows the item at the given index. On each resume it reloads any image
 * already saved under that item's pref key. When the camera returns a photo, the screen saves it,
 * uploads the file with the current location, and then starts a background upload of the check
 * result. The returned file id goes into photoUploadedId, and the uploader's answer later goes
 * into photoUploadedRes. The next button requires both values unless the item's marker file
 * already has content. It then forwards the same extras with the index advanced by one, or submits
 * the retake when no item is left.
 */
package com.telnolin.erwang.ui.task;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.camera.CameraManager;
import com.telnolin.erwang.log.SLog;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.CommSpotCarDetailObj;
import com.telnolin.erwang.network.Response.Response2_6_7_UploadPicWithoutPosition;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.basic.BasicUploadImageWithLocation1Activity;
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

import org.apache.commons.io.FilenameUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 每一次拍一个单独的照片，调取Retrofit接口，上传
 */
public class ErwangTask8RetakeUploadSinglePhotoActivity extends BasicUploadImageWithLocation1Activity {

    public static final String TAG = ErwangTask8RetakeUploadSinglePhotoActivity.class.getSimpleName();

    @BindView(R.id.tx_vehicle_vin)
    TextView vinText;
    @BindView(R.id.tx_vehicle_model)
    TextView modelText;
    @BindView(R.id.iv_camera_shot)
    ImageView imageView;
    @BindView(R.id.tv_left_btn)
    TextView unShotBtn;
    @BindView(R.id.tv_next)
    TextView nextBtn;
    @BindView(R.id.tv_code_title)
    TextView codeTitle;
    @BindView(R.id.tv_code_content)
    TextView codeContent;
    @BindView(R.id.retake_remark)
    TextView tvRetaskRemark;

    /** 部门类型 */
    private int departType = 0;

    /**
     * Task id read from the intent; it is forwarded to the next screen and used to build
     * photoProp.
     */
    private int spottestTaskId;

    private int spottestdetail_id;

    /**
     * Raw JSON of the whole item list, kept so it can be forwarded unchanged to the next screen.
     */
    private String tasksString;

    private List<CommSpotCarDetailObj> tasks = null;

    private int car_id;

    private String chassis;

    private int currentCode = 0;

    /**
     * Position of the current item in tasks; the next screen receives this value plus one.
     */
    private int currentCodeIndex = 0;

    /**
     * File id returned by a successful file upload; while it is empty, nextStepClicked refuses to
     * continue.
     */
    private String photoUploadedId = "";

    /**
     * Set asynchronously in the uploader's callback, so it can still be empty shortly after the
     * file upload succeeds.
     */
    private String photoUploadedRes = "";

    private String fld_trim = "";

    /**
     * Paths, pref keys and marker file name for this item's photo; they drive saving, uploading
     * and the next-step check.
     */
    private TaskFilesManager.PhotoProp photoProp;

    /**
     * Replaced by a new instance on every successful file upload.
     */
    private SpottestUploader uploader = null;

    private CommSpotCarDetailObj currentDetail = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // extractIntentExtra writes text into this layout's views, so the layout must be set
        // first.
        setContentView(R.layout.activity_erwang_task8_upload_single_photo);
        extractIntentExtra();
        // Department type from prefs, defaulting to 0; it is only passed on to the background
        // uploader.
        departType = TaskPhotoPrefs.getInt("DepartmentType", 0);
    }

    /**
     * 处理intent extra
     *
     */
    private void extractIntentExtra() {
        // Without extras, every field keeps its default and nothing is shown.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            spottestTaskId = bundle.getInt("ErWangSpottestTaskId");
            spottestdetail_id = bundle.getInt("SpottestDetailId");

            car_id = bundle.getInt("TaskCarId");
            chassis = bundle.getString("TaskCarChassis");

            tasksString = bundle.getString("TaskListJsonString");

            // An empty task list shows a toast and closes the screen before the list is parsed.
            if (Strings.isNullOrEmpty(tasksString)) {
                ToastUtils.show(activityThis, "没有任务。");
                finish();
                return;
            }
            tasks = GsonUtil.fromJsonStringToList(tasksString, CommSpotCarDetailObj.class);

            vinText.setText(chassis);

            // A missing index reads as 0, so the first item is used.
            currentCodeIndex = bundle.getInt("TaskCurrentCodeIndex");
            currentDetail = tasks.get(currentCodeIndex);
            currentCode = currentDetail.getCode();

            // Derived from the task, detail and car ids plus the current item's code.
            photoProp = TaskFilesManager.getPhotoProp(spottestTaskId, spottestdetail_id, car_id, currentCode, 0);

            codeTitle.setText(currentDetail.getDesc());

            fld_trim = bundle.getString("TaskFldTrim");
            modelText.setText(fld_trim);

            // The remark shown is always the first item's, whatever the current index is.
            if (tasks != null && tasks.size() > 0) {
                tvRetaskRemark.setText(tasks.get(0).getRemark());
            }
            SLog.log(SLog.RETASK, TAG + "->extractIntentExtra(),photoProp = " + photoProp.toString());
        }
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        BaseActivity.CytActionBarConfig config = new BaseActivity.CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "上传照片");
        return config;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request carries no path and no bitmap, only the pref key and the view, so only the
        // image saved under that key can be shown again after returning to the screen.
        DataCollect dataCollect = new DataCollect<>(null, photoProp.pathKeyName, imageView, null);
        new LoadSaveImageAsyncTask().execute(new DataCollect[]{dataCollect});
    }

    @OnClick(R.id.iv_camera_shot)
    protected void onTakePictureClicked(View view) {
        // The current item's description is passed to the camera with the request; a null bitmap
        // in onSuccess is ignored without any message.
        CameraManager.getInstance().takeVehicleIdPhoto(this.activityThis, currentDetail.getDesc(), new CameraManager.CapturePhotoCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);

                    DataCollect dataCollect = new DataCollect(photoProp.path,
                            photoProp.pathKeyName,
                            imageView,
                            bitmap);
                    // uploadSpotPhotoFile reads the file path back from prefs under pathKeyName.
                    // For that reason it starts only from the saved callback, after the image has
                    // been written, not right after execute.
                    dataCollect.callback = new DataCollect.OnMediaSaved() {
                        @Override
                        public void saved(String path) {
                            uploadSpotPhotoFile();
                        }
                    };
                    new SaveImageAsyncTask().execute(new DataCollect[]{dataCollect});
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                ToastUtils.show(activityThis, "拍照失败。");
            }
        });
    }

    /**
     * 下一步
     */
    @OnClick(R.id.tv_next)
    protected void nextStepClicked(View view) {
        SLog.log(SLog.RETASK, TAG +"->nextStepClicked(),photoProp = " + photoProp.toString());
        // Content in the marker file means this item's result was uploaded earlier, so all photo
        // checks are skipped.
        if (Strings.isNullOrEmpty(IOs.readStringFromFile(photoProp.photoCodeUploadedFileName))) {
            // 没有reuploaded或者上传后台失败的，要求上传。
            String filePath = TaskPhotoPrefs.getPref().getString(photoProp.pathKeyName, "");

            SLog.log(SLog.RETASK, TAG +"->nextStepClicked(),filePath = " + filePath + ",\nphotoUploadedId=" + photoUploadedId + ",\nphotoUploadedRes=" + photoUploadedRes);
            // The checks run in a fixed order: a saved photo, then a location fix, then the file
            // id, then the result of the background upload.
            if (TextUtils.isEmpty(filePath)) {
                // 还没有拍照:
                ToastUtils.show(activityThis, "请先拍照。");
                return;
            }

            if (!checkLocationAcquired()) {
                ToastUtils.show(activityThis, "定位失败，请确定定位权限已开，并重新拍摄");
                return;
            }

            if (Strings.isNullOrEmpty(photoUploadedId)) {
                ToastUtils.show(this, "上传照片文件失败，请重新拍摄。");
                return;
            }

            // Pressing next before the background uploader answers lands here even if the file
            // upload succeeded.
            if (Strings.isNullOrEmpty(photoUploadedRes)) {
                ToastUtils.show(this, "上传照片结果失败，请重新拍摄");
                return;
            }
        }

        // These are the extras the next screen reads in extractIntentExtra, with the index
        // advanced by one.
        Map map = new HashMap();
        map.putAll(ImmutableMap.of("ErWangSpottestTaskId", spottestTaskId,
                "SpottestDetailId", spottestdetail_id,
                "TaskListJsonString", tasksString,
                "TaskCarId", car_id,
                "TaskCurrentCodeIndex", currentCodeIndex + 1));
        map.put("TaskFldTrim", fld_trim);
        map.put("TaskCarChassis", chassis);

        // This is true when no item follows the current one. For example, with 3 items and index
        // 2, the test 3 < 4 holds, so the retake is submitted. With index 1, the test 3 < 3 fails,
        // so the item at index 2 opens.
        if (tasks.size() < currentCodeIndex + 1 + 1) {
            submitRetakeTask();
        } else {
            // The next item's code picks the screen: 1 opens the video screen, 2 or 3 open this
            // screen again, and any other code opens the multi-photo screen.
            int code = tasks.get(currentCodeIndex + 1).getCode();
            if (code == 1) {
                gotoActivity(ErwangTask10RetakeUploadVideoActivity.class, map);
            } else if (code == 2 || code == 3) {
                gotoActivity(ErwangTask8RetakeUploadSinglePhotoActivity.class, map);
            } else {
                gotoActivity(ErwangTask7RetakeUploadPhotosActivity.class, map);
            }
        }
    }

    /**
     * 上传照片文件
     *
     */
    private void uploadSpotPhotoFile() {
        final String filePath = TaskPhotoPrefs.getPref().getString(photoProp.pathKeyName, "");
        SLog.log(SLog.RETASK, TAG + "->uploadSpotPhotoFile(),filePath = " + filePath);
        try {
            // Latitude, longitude and address come from the base class; the file's name is sent as
            // a separate field.
            RetrofitService.uploadFileAndLocations(IOs.createMultipartBodyPartFromFile(filePath),
                            latitude,
                            longitude,
                            locatedAddress,
                            FilenameUtils.getName(filePath),
                            new retrofit2.Callback<Response2_6_7_UploadPicWithoutPosition>() {
                @Override
                public void onResponse(Call<Response2_6_7_UploadPicWithoutPosition> call, Response<Response2_6_7_UploadPicWithoutPosition> response) {
                    SLog.log(SLog.RETASK, TAG + "->uploadSpotPhotoFile()->onResponse(),code=：" + response.code() + ",\n message = " + response.message());
                    Response2_6_7_UploadPicWithoutPosition result = response.body();
                    // A result of 0 counts as success; a null body or any other result is handled
                    // as a failure.
                    if (result != null && result.getResult() == 0) {
                        // With a null value, prefs stay unchanged and handleBackgroundCallback
                        // shows the error toast.
                        if (result.getValue() != null) {
                            // Stores the upload flag and the returned id under this photo's pref
                            // keys.
                            TaskPhotoPrefs.putKeysAndValues(ImmutableMap.of(photoProp.uploadState, true, photoProp.uploadId, result.getValue()));
                        }
                        // Upload success
                        handleBackgroundCallback(result.getValue());

                        // 关闭进度条
                        mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                        // A still-pending post of showProgressDialogRunnable is removed before
                        // dismissing, so the dialog cannot reappear afterwards.
                        dismissProgressDialog();
                    } else {
                        Logger.e("上传照片出错。result is null.");
                        // The toast shows the server's message when a body exists, otherwise the
                        // HTTP message.
                        ToastUtils.show(activityThis, "上传照片出错:" + (result != null ? result.getMsg() : response.message()));

                        // 关闭进度条
                        mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                        dismissProgressDialog();

                        handleBackgroundCallback(null);
                    }
                }

                @Override
                public void onFailure(Call<Response2_6_7_UploadPicWithoutPosition> call, Throwable t) {
                    SLog.log(SLog.RETASK, TAG + "->uploadSpotPhotoFile()->onFailure(),Throwable=：" + t.getLocalizedMessage());
                    Logger.e(t, "上传照片出错。");
                    ToastUtils.show(activityThis, "上传失败，请重新拍照");
                    handleBackgroundCallback(null);

                    // 关闭进度条
                    mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                    dismissProgressDialog();
                }
            });
        } catch (Exception e) {
            SLog.log(SLog.RETASK, TAG + "->uploadSpotPhotoFile(),Exception=：" + e.getLocalizedMessage());
            Logger.e(e, "上传照片出错。");
            ToastUtils.show(activityThis, "上传照片出错:" + e.getLocalizedMessage());
            handleBackgroundCallback(null);

            // 关闭进度条
            mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
            dismissProgressDialog();
        }
    }

    /**
     * 处理上传照片文件的响应，成功时在后台上传抽查结果。
     */
    private void handleBackgroundCallback(String result) {
        // A null or empty id only shows a toast; the background result upload starts only for a
        // non-empty id.
        if (!Strings.isNullOrEmpty(result)) {
            // Upload was success.
            photoUploadedId = result;

            // Upload spottestm2m
            SpottestUploader.Params params = new SpottestUploader.Params();
            // A single params entry pairs the item's spot photo id with the uploaded file id.
            params.spottestPhotoId = currentDetail.getSpotphoto_id();
            params.value = result;
            // This is the same marker file that nextStepClicked checks to skip its photo checks.
            params.photoCodeUploadedFileName = photoProp.photoCodeUploadedFileName;

            SLog.log(SLog.RETASK, TAG + "->handleBackgroundCallback(),params:" + params.toString());
            // Upload these rest stuff in background.
            uploader = new SpottestUploader();
            uploader.upload(Arrays.asList(params), departType, new SpottestUploader.SpottestUploaderCallback() {
                @Override
                public void onResult(List<SpottestUploader.Params> results) {
                    SLog.log(SLog.RETASK, TAG + "->handleBackgroundCallback()->onResult(),params=：" + results.toString());
                    // Only one params entry was sent, so only the first result is read.
                    photoUploadedRes = results.get(0).uploadResult;
                }
            });
        } else {
            // Upload was not success, need to reupload carphoto again.
            Logger.e("上传照片出错。result is null.");
            ToastUtils.show(activityThis, "上传照片出错:没有返回结果");
        }
    }

    /**
     * 提交重拍申请
     *
     */
    private void submitRetakeTask() {
        // The request identifies the detail record and always sends type 0.
        HashMap<String, Object> map = new HashMap<>();
        map.put("spotdetail_id", spottestdetail_id);
        map.put("type", 0);
        RetrofitService.submitSpottest(map, new retrofit2.Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                SLog.log(SLog.RETASK, TAG + "->submitRetakeTask()->onResponse(),code=：" + response.code() + ",\n message = " + response.message());
                // A non-2xx response or a network failure shows a toast and leaves the screen open.
                if (response.isSuccessful()) {
                    // A body result of 0 opens the retake screen; any other result shows the
                    // server's message.
                    if (response.body().getResult() == 0) {
                        gotoActivity(Task17RetakeActivity.class, true);
                    } else {
                        ToastUtils.show(activityThis, response.body().getMsg());
                    }
                } else {
                    ToastUtils.show(activityThis, "提交重拍失败:" + response.message());
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                SLog.log(SLog.RETASK, TAG + "->submitRetakeTask()->onFailure(),Throwable=：" + t.getLocalizedMessage());
                t.printStackTrace();
                ToastUtils.show(activityThis, "提交重拍失败，请重试");
            }
        });

    }
}
