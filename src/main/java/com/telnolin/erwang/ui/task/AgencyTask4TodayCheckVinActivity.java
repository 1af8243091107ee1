/*
 * Drives one step of a vehicle inspection task: it shows the car's chassis number, trim and the
 * current item's photo description, lets the user capture a vehicle identification photo, saves
 * it, uploads the file with the device location, then submits the returned file id against the
 * current task item through SpottestUploader. The task context arrives in intent extras and is
 * passed on to the next screen with the item index raised by one. The saved path and the upload
 * and submission results are kept in TaskPhotoPrefs under keys from photoProp, and in the file
 * named by photoProp. This lets onResume reload a photo that was already uploaded, and lets the
 * Next button check that both steps succeeded.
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
import com.telnolin.erwang.network.Response.CommSpotCarDetailObj;
import com.telnolin.erwang.network.Response.Response2_6_7_UploadPicWithoutPosition;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.basic.BasicUploadImage1Activity;
import com.telnolin.erwang.ui.common.CommonLookExampleActivity;
import com.telnolin.erwang.ui.common.CommonPhotoViewActivity;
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
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.io.FilenameUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every handler and both resume and upload paths read photoProp, so it must be set by
 * extractIntentExtra before any of them runs.
 */
public class AgencyTask4TodayCheckVinActivity extends BasicUploadImage1Activity  {
    public static final String TAG = "AgencyTask4TodayCheckVinActivity";

    @BindView(R.id.tx_vehicle_vin)        //车辆识别码
    TextView vinText;
    @BindView(R.id.tx_vehicle_model)    //车型
    TextView    modelText;
    @BindView(R.id.iv_camera_shot)
    ImageView   imageView;

    @BindView(R.id.tv_left_btn)
    TextView unShotBtn;
    @BindView(R.id.tv_next)
    TextView nextBtn;
    @BindView(R.id.textView3)
    TextView photoDecText;

    private CarVinOCRResult ocrResult = null;
    /**
     * File id returned by the latest successful upload in this session, empty until then;
     * nextStepClicked falls back on it when the photo code file holds no id.
     */
    private String carVinUploadedId = "";
    private AtomicInteger hitCount = new AtomicInteger(0);

    private String cachePath = null;
    private String cacheFullPath = null;

    private int retryCount = 0;

    private int spottestTaskId;
    private int spottestdetail_id;
    private int car_id;
    private String chassis;
    private String fld_trim;
    private String tasksString;
    private int departType = 0;
    /**
     * Task items parsed from TaskListJsonString; currentCodeIndex picks the item handled here, and
     * the item at index plus one decides which screen comes next.
     */
    private List<CommSpotCarDetailObj> tasks = null;

    private int currentCode = 0;
    private int currentCodeIndex = 0;
    private boolean isVinOcrPassed = false;
    /**
     * Latest result text and message from SpottestUploader, overwritten on each submission.
     */
    private String uploadRes = "";
    private String uploadResultMsg = "上传结果失败，请重新拍摄";

    /**
     * Built from the task id, detail id, car id and current code with a trailing 0; its keys and
     * file names tie all persisted photo state to this one task item.
     */
    private TaskFilesManager.PhotoProp photoProp;
    private CommSpotCarDetailObj currentDetail = null;

    private SpottestUploader uploader = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // extractIntentExtra runs after setContentView because it writes text into vinText,
        // photoDecText and modelText.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task4_check_vin);

        extractIntentExtra();
        departType = AccountPrefs.getInt("account_depart_type", 0);
        // Task status 4, 5 or 6 hides the cannot-shoot button, so from those statuses the reason
        // screen opened by nextReportFaultClicked cannot be reached here.
        int task_status = TaskPhotoPrefs.getInt("TaskStatus", -1);
        if (task_status == 5
                || task_status == 4
                || task_status == 6) {
            unShotBtn.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        // The saved photo is reloaded only when three conditions hold: a path is stored under
        // pathKeyName, the photo code file holds a non-empty id, and the file at that path still
        // exists; otherwise the view is left as it is.
        super.onResume();
        String photoCode = "";
        if(IOs.fileExisted(photoProp.photoCodeUploadedFileName)) {
            photoCode = IOs.readStringFromFile(photoProp.photoCodeUploadedFileName);
        }
        //如果照片信息存在
        if(!TextUtils.isEmpty(TaskPhotoPrefs.getString(photoProp.pathKeyName, ""))
                && TextUtils.isEmpty(photoCode) == false
                && IOs.fileExisted(TaskPhotoPrefs.getString(photoProp.pathKeyName, ""))) {
            // No save path or bitmap is passed, as this only loads the photo stored under
            // pathKeyName into imageView.
            DataCollect dataCollect = new DataCollect<View>(null, photoProp.pathKeyName, this.imageView, null);
            new LoadSaveImageAsyncTask().execute(dataCollect);
        }
    }

    private void extractIntentExtra() {
        // Reads the task context sent by the previous screen; with no extras at all, every field
        // keeps its default and photoProp stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            spottestTaskId = extras.getInt("ErWangSpottestTaskId");
            spottestdetail_id = extras.getInt("SpottestDetailId");
            car_id = extras.getInt("TaskCarId");
            chassis = extras.getString("TaskCarChassis");
            tasksString = extras.getString("TaskListJsonString");
            // An empty task list shows a toast and closes the screen before the list is parsed
            // and indexed below.
            if (Strings.isNullOrEmpty(tasksString)) {
                ToastUtils.show(activityThis, getString(R.string.no_task));
                finish();
                return;
            }

            // currentCodeIndex must be a valid index into the parsed list, or tasks.get throws.
            tasks = GsonUtil.fromJsonStringToList(tasksString, CommSpotCarDetailObj.class);
            vinText.setText(chassis);
            currentCodeIndex = extras.getInt("TaskCurrentCodeIndex");
            currentDetail = tasks.get(currentCodeIndex);
            currentCode = currentDetail.getCode();
            // Computed here, before any click, resume or upload code can read it.
            photoProp = TaskFilesManager.getPhotoProp(spottestTaskId, spottestdetail_id, car_id, currentCode, 0);

            fld_trim = extras.getString("TaskFldTrim");

            photoDecText.setText(currentDetail.getDesc());
            modelText.setText(fld_trim);
        }
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(BaseActivity.ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, getString(R.string.upload_pic));
        return config;
    }

    @OnClick(R.id.tv_example)
    protected void onExampleClicked(View v) {
        Intent intent = new Intent(this, CommonLookExampleActivity.class);
        intent.putExtra(CommonLookExampleActivity.KEY_EXAMPLE_TYPE, CommonLookExampleActivity.EXAMPLE_TYPE_INTERNET_PHOTO);
        intent.putExtra(CommonLookExampleActivity.KEY_PHOTO_URL, "https://www.baidu.com/img/bd_logo1.png");
        startActivity(intent);
    }

    @OnClick(R.id.iv_camera_shot)
    protected void onTakePictureClicked(View v) {
        //查看文件是否存在， 此处如果有问题看住计算photo prop的地方
        String path = TaskPhotoPrefs.getPref().getString(photoProp.pathKeyName, "");

        if(!TextUtils.isEmpty(path) && IOs.fileExisted(path)) {
            Intent intent = new Intent(this, CommonPhotoViewActivity.class);
            intent.putExtra("url", path);
            startActivity(intent);
            return;
        }

        // Location is required before shooting because the upload sends latitude, longitude and
        // address.
        if (!Utils.makeSureLoaction()) {
            Utils.showLocationDialog(this);
            return;
        }
        CameraManager.getInstance().takeVehicleIdPhoto(activityThis, currentDetail.getDesc(), new CameraManager.CapturePhotoCallBack() {
            @Override
            public void onSuccess(Bitmap result) {
                // A null bitmap is ignored and onFailure does nothing, so a cancelled or failed
                // capture leaves the screen unchanged.
                if (result != null) {
                    DataCollect dataCollect = new DataCollect<View>(photoProp.path, photoProp.pathKeyName, imageView, result);
                    dataCollect.callback = new DataCollect.OnMediaSaved() {
                        @Override
                        public void saved(String path) {
                            uploadSpotPhotoFile();
                        }
                    };
                    new SaveImageAsyncTask().execute(dataCollect);
                }
            }

            @Override
            public void onFailure(String ex) {

            }
        });
    }

    @OnLongClick(R.id.iv_camera_shot)
    protected boolean onLongClick(View v) {
        CameraManager.getInstance().takeVehicleIdPhoto(activityThis, currentDetail.getDesc(), new CameraManager.CapturePhotoCallBack() {
            @Override
            public void onSuccess(Bitmap result) {
                if (result != null) {
                    DataCollect dataCollect = new DataCollect<View>(photoProp.path, photoProp.pathKeyName, imageView, result);
                    dataCollect.callback = new DataCollect.OnMediaSaved() {
                        @Override
                        public void saved(String path) {
                            uploadSpotPhotoFile();
                        }
                    };
                    new SaveImageAsyncTask().execute(dataCollect);
                }
            }

            @Override
            public void onFailure(String ex) {

            }
        });
        return true;
    }

    @OnClick(R.id.tv_next)
    protected void nextStepClicked(View v) {

        //要确保图片已经传递成功或者车架号也成功了。
        String photo_uploaded_id = "";
        if(IOs.fileExisted(photoProp.photoCodeUploadedFileName)) {
            photo_uploaded_id = IOs.readStringFromFile(photoProp.photoCodeUploadedFileName);
        }
        // With no id in the photo code file, it needs both a saved photo path and an id from this
        // session's upload; with an id in the file, these checks are skipped.
        if (Strings.isNullOrEmpty(photo_uploaded_id)) {
            if(TextUtils.isEmpty(TaskPhotoPrefs.getPref().getString(photoProp.pathKeyName, ""))) {
                ToastUtils.show(getString(R.string.please_take_photo));
                return;
            } else if(Strings.isNullOrEmpty(carVinUploadedId)){
                ToastUtils.show(getString(R.string.upload_failed_take_again));
                return;
            }
        }

        // Apart from the id checks, the submission result stored under uploadRes must be true.
        boolean res =  TaskPhotoPrefs.getBoolean(photoProp.uploadRes, false);
        if(res == false) {
            ToastUtils.show(getString(R.string.upload_failed_take_again));
            return;
        }

        Map<String, Object> params = new HashMap<String, Object>();
        // ImmutableMap.of rejects null values and takes at most five pairs, so trim and chassis,
        // which may be null, go into the HashMap separately.
        params.putAll(ImmutableMap.of(
                "ErWangSpottestTaskId", spottestTaskId
                , "SpottestDetailId", spottestdetail_id
                , "TaskListJsonString", tasksString
                , "TaskCarId", car_id
                , "TaskCurrentCodeIndex", currentCodeIndex + 1
        ));
        params.put("TaskFldTrim", fld_trim);
        params.put("TaskCarChassis", chassis);
        //没有下一项任务时回到车辆任务列表，否则按下一项的类型跳转
        int currentCodeIndex_next_step = currentCodeIndex + 1;
        // With 3 items and current index 2, the next index is 3 and 3 < 4, so the flow returns to
        // the vehicle task list. At index 1, next index 2 is valid and its code picks the screen:
        // 1 opens the video screen, 2 or 3 the single-photo screen, anything else the multi-photo
        // screen.
        if(tasks.size() < currentCodeIndex_next_step + 1) {
            gotoActivity(AgencyTask3VehicleTasksActivity.class, params);
            return ;
        }
        int code = tasks.get(currentCodeIndex_next_step).getCode();
        if(code == 1) {
            gotoActivity(AgencyTask10UploadVideoActivity.class, params);
        } else if((code == 2) || (code == 3)) {
            gotoActivity(AgencyTask8UploadSinglePhotoActivity.class, params);
        } else {
            gotoActivity(AgencyTask7UploadPhotosActivity.class, params);
        }
    }

    //上传拍照
    private void uploadSpotPhotoFile() {
        // Sends the saved photo file with the current latitude, longitude, address and file name.
        // Every outcome ends in handleBackgroundCallback, which gets the returned id only when the
        // result is 0.
        DBLocationManager dbLocationManager = DBLocationManager.getInstance(this);
        // Without a location fix, the new photo is thrown away: its folder is deleted, the path
        // and result keys are removed and the placeholder image comes back, so the user must shoot
        // again. The loading dialog has not been shown yet, so nothing needs closing.
        if (!Utils.checkLocation(this)) {
            ToastUtils.show(activityThis, getString(R.string.location_failed_check_permission));
            MobclickAgent.onEvent(this, getString(R.string.location_failed));
            new DelMediaFileAsyncTaskUtil().execute(photoProp.videoFolder);
            TaskPhotoPrefs.removeKey(photoProp.pathKeyName);
            imageView.setImageResource(R.drawable.img_vin_photo);
            TaskPhotoPrefs.removeKey(photoProp.uploadRes);
            return;
        }

        String path = TaskPhotoPrefs.getPref().getString(photoProp.pathKeyName, "");

        try {
            // The dialog is closed in handleBackgroundCallback, either at once or when the
            // submission result arrives.
            Utils.showLoadingDialog(this, getString(R.string.uploading_pic_dialog), true);
            RetrofitService.uploadFileAndLocations(
                            IOs.createMultipartBodyPartFromFile(path),
                            dbLocationManager.getLatitude(),
                            dbLocationManager.getLongitude(),
                            dbLocationManager.getLocatedAddress(),
                            FilenameUtils.getName(path),
                            new Callback<Response2_6_7_UploadPicWithoutPosition>() {
                                @Override
                                public void onResponse(Call<Response2_6_7_UploadPicWithoutPosition> call, Response<Response2_6_7_UploadPicWithoutPosition> response) {
                                    // A non-2xx response counts as failure and discards the photo.
                                    if (!response.isSuccessful()) {
                                        ToastUtils.show(getString(R.string.error_server_interface_exception));
                                        handleBackgroundCallback(null, null, null);
                                        return;
                                    }

                                    // 获取上传文件的id
                                    Response2_6_7_UploadPicWithoutPosition up = response.body();
                                    // Result 0 means success; the uploadState and uploadId keys
                                    // are stored only when a value came back.
                                    if (up.getResult() == 0) {
                                        if (up.getValue() != null) {
                                            TaskPhotoPrefs.putKeysAndValues(ImmutableMap.of(photoProp.uploadState, true, photoProp.uploadId, up.getValue()));
                                        }
                                        handleBackgroundCallback(null, up.getValue(), null);
                                    } else {
                                        ToastUtils.show(up.getMsg());
                                        handleBackgroundCallback(null, null, null);
                                    }
                                }

                                @Override
                                public void onFailure(Call<Response2_6_7_UploadPicWithoutPosition> call, Throwable t) {
                                    // Only timeouts and connection errors show a network toast;
                                    // other failures clean up without one.
                                    if(t instanceof SocketTimeoutException) {
                                        ToastUtils.show(getString(R.string.upload_task_failed_check_network));
                                    } else if(t instanceof ConnectException) {
                                        ToastUtils.show(getString(R.string.upload_task_failed_check_network));
                                    }

                                    handleBackgroundCallback(null,null,null);
                                }
                            });
        }catch (Exception ex) {
            // Any exception thrown while starting the request takes the same cleanup path as a
            // failed upload.
            handleBackgroundCallback(null, null, null);
        }
    }

    /**
     * With a non-empty uploaded id, submits it against the current item's spot photo id, along
     * with the OCR chassis (or an empty string) and the photo code file name; without an id, it
     * discards the photo at once.
     */
    private void handleBackgroundCallback(final com.telnolin.erwang.exts.CarVinOCRResult result, String carVinUploadedId, final String distinctItem) {
        //有上传id时才提交，否则清除本次拍摄的照片
        if(!Strings.isNullOrEmpty(carVinUploadedId)) {
            this.carVinUploadedId = carVinUploadedId;
            SpottestUploader.Params param = new SpottestUploader.Params();
            param.spottestPhotoId = currentDetail.getSpotphoto_id();
            param.value = this.carVinUploadedId;
            param.autoChassis = ocrResult == null ? "" : ocrResult.vin();
            param.photoCodeUploadedFileName = photoProp.photoCodeUploadedFileName;

            uploader = new SpottestUploader();
            uploader.upload(Arrays.asList(param), departType, new SpottestUploader.SpottestUploaderCallback() {
                @Override
                public void onResult(List<SpottestUploader.Params> ret) {
                    // Only the first result is read, since exactly one param was sent.
                    uploadRes = ret.get(0).uploadResult;
                    uploadResultMsg = ret.get(0).upload_result_msg;

                    // nextStepClicked later requires this stored value to be true.
                    TaskPhotoPrefs.putValue(photoProp.uploadRes, ret.get(0).uploadSucceed);

                    // On success the saved photo is redrawn from its stored path. On failure the
                    // photo and its path and result keys are dropped, so the next tap opens the
                    // camera again and not the viewer.
                    if(ret.get(0).uploadSucceed == true) {
                        imageView.setImageBitmap(IOs.getBitmapFromFile(TaskPhotoPrefs.getString(photoProp.pathKeyName, null)));
                    } else {
                        new DelMediaFileAsyncTaskUtil().execute(photoProp.videoFolder);
                        TaskPhotoPrefs.removeKey(photoProp.pathKeyName);
                        imageView.setImageResource(R.drawable.img_vin_photo);
                        TaskPhotoPrefs.removeKey(photoProp.uploadRes);
                    }
                    Utils.dissLoadingDialog();
                }
            });
        } else {
            // Same cleanup as a failed submission, reached when no upload id came back.
            Utils.dissLoadingDialog();
            new DelMediaFileAsyncTaskUtil().execute(photoProp.videoFolder);
            TaskPhotoPrefs.removeKey(photoProp.pathKeyName);
            imageView.setImageResource(R.drawable.img_vin_photo);
            TaskPhotoPrefs.removeKey(photoProp.uploadRes);
        }
    }

    @OnClick(R.id.tv_left_btn)
    protected void nextReportFaultClicked(View v) {
        Map<String, Object> params = ImmutableMap.of("ErWangSpottestTaskId", spottestTaskId, "SpottestDetailId", spottestdetail_id
                                                    , "Flag", 1, "IS_RETAKE", false);

        gotoActivity(Task5UncapturableReasonActivity.class, params);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventModel event) {
        int code = event.getCode();
        // Event code DIST_CAR_TAKE_PHOTO closes this screen, so flows elsewhere can unwind it.
        if(code == E.EventBusFinishActivityCode.DIST_CAR_TAKE_PHOTO) {
            finish();
        }
    }
}
