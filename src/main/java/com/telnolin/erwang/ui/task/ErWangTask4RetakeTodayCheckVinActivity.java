/*
 * Runs one photo step of a retake flow. It reads the task list and the current index from the
 * intent, lets the user shoot the VIN photo, uploads it with the device location, and then
 * registers the returned file id against the current detail through SpottestUploader.
 * extractIntentExtra builds a PhotoProp from the task ids and current code. Its file paths and
 * preference keys are shared by onResume, the click handlers and the upload callbacks. Next either
 * forwards the same extras, with the index advanced by one, to the screen that matches the next
 * task's code, or submits the retake when this is the last task.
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
import com.telnolin.erwang.exts.CarVinOCRResult;
import com.telnolin.erwang.location.DBLocationManager;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.CommSpotCarDetailObj;
import com.telnolin.erwang.network.Response.Response2_6_7_UploadPicWithoutPosition;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.basic.BasicUploadImage1Activity;
import com.telnolin.erwang.ui.basic.BasicUploadImageWithLocation1Activity;
import com.telnolin.erwang.ui.common.CommonLookExampleActivity;
import com.telnolin.erwang.ui.event.E;
import com.telnolin.erwang.ui.event.EventModel;
import com.telnolin.erwang.utils.AccountPrefs;
import com.telnolin.erwang.utils.DelMediaFileAsyncTaskUtil;
import com.telnolin.erwang.utils.GsonUtil;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.SpottestUploader;
import com.telnolin.erwang.utils.TaskFilesManager;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.orhanobut.logger.Logger;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.apache.commons.io.FilenameUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ErWangTask4RetakeTodayCheckVinActivity extends BasicUploadImageWithLocation1Activity {
    public static final String TAG = "ErWangTask4RetakeTodayCheckVinActivity";

    @BindView(R.id.iv_camera_shot)
    ImageView imageView;

    @BindView(R.id.tv_left_btn)
    TextView unShotBtn;

    @BindView(R.id.tv_next)
    TextView nextBtn;

    @BindView(R.id.textView3)
    TextView photoDecText;

    @BindView(R.id.tx_vehicle_model)
    TextView tvVehicleModel;

    @BindView(R.id.tx_vehicle_vin)
    TextView tvVehicleChassis;

    @BindView(R.id.retake_remark)
    TextView tvRetaskRemark;

    /**
     * Read only when upload params are built; while it is null the uploader gets an empty
     * autoChassis.
     */
    private CarVinOCRResult ocrResult = null;

    /**
     * Server id of the uploaded photo, set in handleBackgroundCallback. If no upload result file
     * exists yet, nextStepClicked will not advance while this is empty.
     */
    private String carVinUploadedId = "";

    private int spottestTaskId;
    private int spottestdetail_id;
    private int car_id;
    private String chassis;
    private String fldTrim;
    private String tasksString;

    private TaskFilesManager.PhotoProp photoProp;

    /**
     * Read from AccountPrefs in onCreate and passed unchanged to SpottestUploader.upload.
     */
    private int departType = 0;

    private List<CommSpotCarDetailObj> tasks = null;

    /**
     * The code and the index of the current task in tasks. The index comes from the intent, and
     * the next step screen receives it plus one.
     */
    private int currentCode = 0;
    private int currentCodeIndex = 0;

    /**
     * Result string from the latest SpottestUploader run. When it is empty and no upload result
     * file exists, nextStepClicked refuses to advance.
     */
    private String uploadRes = "";

    private SpottestUploader uploader = null;

    /**
     * The task at currentCodeIndex. Its description labels the camera and the step, and its spot
     * photo id is sent with the upload.
     */
    private CommSpotCarDetailObj currentDetail = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_er_wang_task4_retake_today_check_vin);

        // Called after setContentView because it writes into the bound text views.
        extractIntentExtra();

        // shared pref
        this.departType = AccountPrefs.getInt("account_depart_type", 0);
        // Hides the left button that would open the uncapturable-reason screen.
        unShotBtn.setVisibility(View.GONE);



    }

    /**
     * Loads every per-step field from the extras. With no extras nothing is assigned, so photoProp
     * and currentDetail keep their initial values.
     */
    private void extractIntentExtra() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.spottestTaskId = bundle.getInt("ErWangSpottestTaskId");
            this.spottestdetail_id = bundle.getInt("SpottestDetailId");

            this.car_id = bundle.getInt("TaskCarId");
            this.chassis = bundle.getString("TaskCarChassis");
            this.tasksString = bundle.getString("TaskListJsonString");
            this.fldTrim = bundle.getString("TaskFldTrim");
            // With no task list there is nothing to retake, so the screen shows a toast and
            // closes.
            if (Strings.isNullOrEmpty(tasksString)) {
                ToastUtils.show("没有任务。");
                finish();
                return;
            }

            // tasks is dereferenced unguarded below, so a bad task list string stops here.
            this.tasks = GsonUtil.fromJsonStringToList(tasksString, CommSpotCarDetailObj.class);
            // The index selects the current task, and that task's code keys the PhotoProp below.
            // For example, index 1 in a list of three tasks uses the second task's code.
            this.currentCodeIndex = bundle.getInt("TaskCurrentCodeIndex");
            this.currentDetail = tasks.get(currentCodeIndex);
            this.currentCode = currentDetail.getCode();

            // PhotoProp fixes the folders, file names and preference keys for this task, detail,
            // car and code. Every later read and write of this step's photo goes through it.
            photoProp = TaskFilesManager.getPhotoProp(
                    spottestTaskId,
                    spottestdetail_id,
                    car_id,
                    currentCode,
                    0
            );

            Logger.t("vin_task").e("spottestTaskId = " + this.spottestTaskId + "spottestdetail_id = " + this.spottestdetail_id + " car_id =" + this.car_id);
            Logger.t("vin_task_path").e("path = " + photoProp.taskFolder);

            photoDecText.setText(currentDetail.getDesc());
            tvVehicleChassis.setText(chassis);
            tvVehicleModel.setText(fldTrim);
            // Only the first task's remark is shown, whichever step is current.
            if (tasks != null && tasks.size() > 0 && !TextUtils.isEmpty(tasks.get(0).getRemark())) {
                tvRetaskRemark.setText(tasks.get(0).getRemark());
            }
            // If no task follows the current index, the button reads as submit. With 3 tasks at
            // index 2, 3 < 4 holds, so this is the last step. At index 1, 3 < 3 fails and the
            // button keeps its next label.
            if (tasks.size() < currentCodeIndex + 2) {
                nextBtn.setText(getString(R.string.tv_submit));
            }
        }
    }

    @Override
    protected BaseActivity.CytActionBarConfig getActionBarConfig() {
        BaseActivity.CytActionBarConfig actionBarConfig = new BaseActivity.CytActionBarConfig();
        actionBarConfig.init(BaseActivity.ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, getString(R.string.upload_pic));
        return actionBarConfig;
    }

    /**
     * Restores the thumbnail only when both a recorded upload result and the temp photo still
     * exist, so returning to the screen shows the earlier shot.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // load temp bitmap of spot photo
        String uploadResult = IOs.fileExisted(photoProp.photoCodeUploadedFileName) ? IOs.readStringFromFile(photoProp.photoCodeUploadedFileName) : "";
        if (!TextUtils.isEmpty(uploadResult)) {
            // has uploaded temp photo
            String savedPath = TaskPhotoPrefs.getString(photoProp.pathKeyName, "");
            if (!TextUtils.isEmpty(savedPath) && IOs.fileExisted(savedPath)) {
                // The image saved under pathKeyName is loaded asynchronously into the thumbnail
                // view.
                BasicUploadImage1Activity.DataCollect data = new BasicUploadImage1Activity.DataCollect<>(null, photoProp.pathKeyName, imageView, null);
                new BasicUploadImage1Activity.LoadSaveImageAsyncTask().execute(new BasicUploadImage1Activity.DataCollect[]{data});
            }
        }
    }
    /**
     * A tap shows the existing photo full screen if its saved file still exists; otherwise it
     * opens the camera. Only a long press replaces a photo that already exists.
     */
    @OnClick(R.id.iv_camera_shot)
    protected void onTakePictureClicked(View v) {
        String tempFileName = TaskPhotoPrefs.getPref().getString(photoProp.pathKeyName, "");
        if (!TextUtils.isEmpty(tempFileName) && IOs.fileExisted(tempFileName)) {
            Utils.showPhoto(this, tempFileName);
        } else {
            CameraManager.getInstance().takeVehicleIdPhoto(activityThis, currentDetail.getDesc(), new CameraManager.CapturePhotoCallBack() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    if (bitmap != null) {
                        // The bitmap is saved first, and the upload starts only from the saved
                        // callback. uploadSpotPhotoFile reads the file path from TaskPhotoPrefs
                        // under pathKeyName, which is the key handed to the save task.
                        BasicUploadImage1Activity.DataCollect data = new BasicUploadImage1Activity.DataCollect<>(photoProp.path, photoProp.pathKeyName, imageView, bitmap);
                        data.callback = new BasicUploadImage1Activity.DataCollect.OnMediaSaved() {
                            @Override
                            public void saved(String temp) {
                                uploadSpotPhotoFile();
                            }
                        };
                        new BasicUploadImage1Activity.SaveImageAsyncTask().execute(new BasicUploadImage1Activity.DataCollect[]{data});
                    }
                }

                @Override
                public void onFailure(String message) {

                }
            });
        }
    }

    /**
     * Always opens the camera, even when a photo exists, and replaces the photo through the same
     * save-then-upload path as a tap. Returning true consumes the long press, so no click follows
     * it.
     */
    @OnLongClick(R.id.iv_camera_shot)
    protected boolean onLongClick(View view) {
        CameraManager.getInstance().takeVehicleIdPhoto(activityThis, currentDetail.getDesc(), new CameraManager.CapturePhotoCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (bitmap != null) {
                    BasicUploadImage1Activity.DataCollect data = new BasicUploadImage1Activity.DataCollect<>(photoProp.path, photoProp.pathKeyName, imageView, bitmap);
                    data.callback = new BasicUploadImage1Activity.DataCollect.OnMediaSaved() {
                        @Override
                        public void saved(String temp) {
                            uploadSpotPhotoFile();
                        }
                    };
                    new BasicUploadImage1Activity.SaveImageAsyncTask().execute(new BasicUploadImage1Activity.DataCollect[]{data});
                }
            }

            @Override
            public void onFailure(String message) {
            }
        });
        return true;
    }
    /**
     * If an upload result file already exists, the user may advance without further checks.
     */
    @OnClick(R.id.tv_next)
    protected void nextStepClicked(View view) {
        // check if file is uploaded
        String previousUploadResult = IOs.readStringFromFile(photoProp.photoCodeUploadedFileName);
        // Otherwise the step requires, in this order, a photo, an uploaded file id, an uploader
        // result and a location fix. A toast names the first one that is missing.
        if (Strings.isNullOrEmpty(previousUploadResult)) {
            // not uploaded
            if (TextUtils.isEmpty(TaskPhotoPrefs.getPref().getString(photoProp.pathKeyName, ""))) {
                ToastUtils.show(activityThis, "请先拍照");
                return;
            }
            if (Strings.isNullOrEmpty(carVinUploadedId)) {
                ToastUtils.show(activityThis, "上传车架号照片出错");
                return;
            }
            if (Strings.isNullOrEmpty(uploadRes)) {
                ToastUtils.show(activityThis, "上传车架号结果出错,请重新拍照");
                return;
            }

            if (!checkLocationAcquired()) {
                ToastUtils.show(activityThis, "定位失败，请确定定位权限已开，并重新拍摄");
                return;
            }
        }


        // The same ids and task list are carried forward with the index advanced, so the next step
        // screen rebuilds its state from these extras.
        Map<String, Object> map = new HashMap<>();
        map.putAll(
                ImmutableMap.of(
                        "ErWangSpottestTaskId", spottestTaskId,
                        "SpottestDetailId", spottestdetail_id,
                        "TaskListJsonString", tasksString,
                        "TaskCarId", car_id,
                        "TaskCurrentCodeIndex", (currentCodeIndex+1)
                )
        );
        // chassis and fldTrim are added with put because ImmutableMap.of rejects null values, and
        // these extras may be absent.
        map.put("TaskCarChassis", chassis);
        map.put("TaskFldTrim", fldTrim);
        // The next task's code picks the screen: code 1 goes to the video step, 2 or 3 to the
        // single-photo step, and any other code to the multi-photo step.
        if (tasks.size() < currentCodeIndex + 2) {
            //last
            submitRetakeTask();
            // Nothing else is opened here; the submit callback's event closes the screen.
            return;
        } else if (tasks.get(currentCodeIndex + 1).getCode() == 1) {
            gotoActivity(ErwangTask10RetakeUploadVideoActivity.class, map);
        } else if (tasks.get(currentCodeIndex + 1).getCode() == 2 ||
                tasks.get(currentCodeIndex + 1).getCode() == 3) {
            gotoActivity(ErwangTask8RetakeUploadSinglePhotoActivity.class, map);
        } else {
            gotoActivity(ErwangTask7RetakeUploadPhotosActivity.class, map);
        }
    }
    /**
     * A location fix is required. Without one, the just-saved files under photoProp.videoFolder
     * are deleted, the placeholder is restored and the path key is cleared, so the user must shoot
     * again.
     */
    private void uploadSpotPhotoFile() {
        DBLocationManager locationManager = DBLocationManager.getInstance(this);
        boolean isLocated = Utils.checkLocation(this);
        if (!isLocated) {
            ToastUtils.show(activityThis, getString(R.string.location_failed_check_permission));
            new DelMediaFileAsyncTaskUtil().execute(photoProp.videoFolder);
            imageView.setImageResource(R.drawable.img_vin_photo);
            TaskPhotoPrefs.removeKeys(photoProp.pathKeyName);
            return;
        }
        // Every outcome below reaches handleBackgroundCallback, which dismisses this dialog,
        // either directly or once the uploader reports.
        Utils.showLoadingDialog(this, getString(R.string.uploading_pic_dialog), true);

        String filePath = TaskPhotoPrefs.getPref().getString(photoProp.pathKeyName, "");

        try {
            MultipartBody.Part body = IOs.createMultipartBodyPartFromFile(filePath);
            double latitude = locationManager.getLatitude();
            double longitude = locationManager.getLongitude();
            String address = locationManager.getLocatedAddress();

            // Latitude, longitude and address are read from DBLocationManager when the request is
            // sent. The name sent with the file is the last segment of its path.
            RetrofitService.uploadFileAndLocations(body, latitude, longitude, address, FilenameUtils.getName(filePath), new Callback<Response2_6_7_UploadPicWithoutPosition>() {
                @Override
                public void onResponse(Call<Response2_6_7_UploadPicWithoutPosition> call, Response<Response2_6_7_UploadPicWithoutPosition> response) {
                    if (response.isSuccessful()) {
                        Response2_6_7_UploadPicWithoutPosition result = response.body();
                        // A result of 0 means the server accepted the file, and the value is its
                        // id. The upload state and id are stored only when the value is non-null.
                        // A null or empty value is then treated as a failure by
                        // handleBackgroundCallback.
                        if (result.getResult() == 0) {
                            if (result.getValue() != null) {
                                TaskPhotoPrefs.putKeysAndValues(ImmutableMap.of(photoProp.uploadState, true, photoProp.uploadId, result.getValue()));
                            }
                            handleBackgroundCallback(null, result.getValue());
                        } else {
                            ToastUtils.show(result.getMsg());
                            handleBackgroundCallback(null, null);
                        }
                    } else {
                        ToastUtils.show(getString(R.string.error_server_interface_exception));
                        handleBackgroundCallback(null, null);
                    }
                }

                @Override
                public void onFailure(Call<Response2_6_7_UploadPicWithoutPosition> call, Throwable t) {
                    // Timeouts and connection errors get a network toast; other failures skip the
                    // toast but still go through the same cleanup.
                    if (t instanceof SocketTimeoutException) {
                        ToastUtils.show(getString(R.string.upload_task_failed_check_network));
                    } else if (t instanceof ConnectException) {
                        ToastUtils.show(getString(R.string.upload_task_failed_check_network));
                    }
                    handleBackgroundCallback(null, null);
                }
            });
        } catch (Exception ex) {
            // Building the multipart part or starting the call can throw, and that ends in the
            // same cleanup as a failed upload.
            ToastUtils.show("上传照片出错:" + ex.getLocalizedMessage());
            // remove the photo that is "save locally out of this activity"
            handleBackgroundCallback(null, null);
        }
    }

    /**
     * This is the second stage. A non-empty file id is registered against the current detail's
     * spot photo through SpottestUploader, and an empty one deletes the local photo and resets the
     * view.
     */
    private void handleBackgroundCallback(CarVinOCRResult result, String uploadedFileId) {
        if (!Strings.isNullOrEmpty(uploadedFileId)) {
            this.carVinUploadedId = uploadedFileId;

            // upload
            SpottestUploader.Params params = new SpottestUploader.Params();
            params.spottestPhotoId = this.currentDetail.getSpotphoto_id();
            params.value = this.carVinUploadedId;
            params.autoChassis = this.ocrResult == null ? "" : this.ocrResult.vin();

            // The marker file name that onResume and nextStepClicked read travels with the params.
            params.photoCodeUploadedFileName = photoProp.photoCodeUploadedFileName;

            uploader = new SpottestUploader();
            uploader.upload(Arrays.asList(params), departType, new SpottestUploader.SpottestUploaderCallback() {
                @Override
                public void onResult(List<SpottestUploader.Params> results) {
                    // Only one param is sent, so only index 0 is read. Its uploadResult feeds the
                    // uploadRes check in nextStepClicked.
                    uploadRes = results.get(0).uploadResult;
                    if (results.get(0).uploadSucceed) {
                        // On success the thumbnail is decoded again from the saved file path.
                        imageView.setImageBitmap(IOs.getBitmapFromFile(TaskPhotoPrefs.getString(photoProp.pathKeyName, "")));
                    } else {
                        // remove the photo that is "save locally out of this activity"
                        new DelMediaFileAsyncTaskUtil().execute(photoProp.videoFolder);
                        imageView.setImageResource(R.drawable.img_vin_photo);
                        TaskPhotoPrefs.removeKeys(photoProp.pathKeyName);
                    }
                    // The dialog is dismissed on both the success and the failure branch.
                    Utils.dissLoadingDialog();
                }
            });
        } else {
            // remove the photo that is "save locally out of this activity"
            new DelMediaFileAsyncTaskUtil().execute(photoProp.videoFolder);
            imageView.setImageResource(R.drawable.img_vin_photo);
            TaskPhotoPrefs.removeKeys(photoProp.pathKeyName);
            Utils.dissLoadingDialog();
        }
    }


    /**
     * Opens the uncapturable-reason screen marked as a retake with Flag 0; neither the car nor the
     * task list is passed.
     */
    @OnClick(R.id.tv_left_btn)
    protected void nextReportFaultClicked(View view) {
        gotoActivity(Task5UncapturableReasonActivity.class, ImmutableMap.of(
                "ErWangSpottestTaskId", spottestTaskId,
                "SpottestDetailId", spottestdetail_id,
                "Flag", 0,
                "IS_RETAKE", true
                ));
    }

    /**
     * Opens the example screen with the fixed example type shown.
     */
    @OnClick(R.id.tv_example)
    protected void vinDesc(View view) {
        Intent intent = new Intent(this, CommonLookExampleActivity.class);
        intent.putExtra(CommonLookExampleActivity.KEY_EXAMPLE_TYPE, CommonLookExampleActivity.EXAMPLE_TYPE_ID_CAR_FRONT_DOOR_PHOTO);
        startActivity(intent);
    }


    /**
     * Submits the retake for this detail; on success the EW_CAR_RETURN_TAKE_PHOTO event closes
     * every registered step screen and the task folder is deleted.
     */
    private void submitRetakeTask() {
        // The dialog is dismissed at the start of both callbacks, before any toast.
        Utils.showLoadingDialog(this, getString(R.string.uploading_task_dialog), true);
        HashMap<String, Object> params = new HashMap<>();
        params.put("spotdetail_id", this.spottestdetail_id);
        // Only the detail id and the type 0 are sent; the photo itself went up earlier through
        // SpottestUploader.
        params.put("type", 0);
        RetrofitService.submitSpottest(params, new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    CYTResponse data = response.body();
                    if (data.getResult() == 0) {
                        // This activity is itself subscribed, so it also receives the event and
                        // finishes.
                        EventBus.getDefault().post(new EventModel<>(E.EventBusFinishActivityCode.EW_CAR_RETURN_TAKE_PHOTO));
                        // remove task files
                        new DelMediaFileAsyncTaskUtil().execute(photoProp.taskFolder);
                    } else {
                        ToastUtils.show(activityThis, data.getMsg());
                    }
                } else {
                    ToastUtils.show(getString(R.string.error_server_interface_exception));
                }
            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                Utils.dissLoadingDialog();
                t.printStackTrace();
                ToastUtils.show(getString(R.string.upload_task_failed_check_network));
            }
        });
    }

    /**
     * Runs on the main thread; any other event code is ignored.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventModel eventModel) {
        if (eventModel.getCode() == E.EventBusFinishActivityCode.EW_CAR_RETURN_TAKE_PHOTO) {
            finish();
        }
    }

    /**
     * Returning true opts this screen into EventBus delivery, which onEventBusCome needs.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
