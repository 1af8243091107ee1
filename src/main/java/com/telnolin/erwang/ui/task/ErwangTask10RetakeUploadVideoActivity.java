/*
 * Runs one video step of a retake task. It reads the task list and the current step index from the
 * intent, lets the user record a short video, saves its first frame, and uploads the file with the
 * device location. It then records the returned id through SpottestUploader. The video path,
 * upload id and upload state live in TaskPhotoPrefs under keys taken from videoProp, so onResume,
 * onClick and onNextStep can all see a video recorded earlier. onNextStep either opens the screen
 * for the next task's code with the index plus one, or, on the last task, submits the whole retake
 * and posts event EW_CAR_RETURN_TAKE_PHOTO, which makes this screen finish.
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
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class ErwangTask10RetakeUploadVideoActivity extends BasicUploadImageWithLocation1Activity {

    public static final String TAG = "ErwangTask10RetakeUploadVideoActivity";

    @BindView(R.id.iv_camera_shot)
    ImageView imageView;

    @BindView(R.id.textView3)
    TextView photoDecText;

    @BindView(R.id.tx_vehicle_vin)
    TextView tvVehicleChassis;
    @BindView(R.id.tx_vehicle_model)
    TextView tvVehicleModel;

    @BindView(R.id.retake_remark)
    TextView tvRetaskRemark;

    @BindView(R.id.tv_video_ts)
    TextView tvVideoTs;
    @BindView(R.id.btn_look_video_play)
    ImageView btnVideoPlay;

    @BindView(R.id.action_confirm_and_next)
    TextView actionConfirm;

    private Bitmap mFirstBitmap;

    /**
     * Read from AccountPrefs in onCreate with a default of 0; only used as an argument to
     * SpottestUploader.upload.
     */
    private int departType = 0;

    private int spottestTaskId;
    private int car_id;
    private String chassis;
    private int spottestdetail_id;
    private String tasksString;
    private String fld_trim = "";

    private List<CommSpotCarDetailObj> tasks = null;

    /**
     * currentCode is the code of tasks[currentCodeIndex]; the index comes from the intent extra
     * and is 0 when absent.
     */
    private int currentCode = 0;
    private int currentCodeIndex = 0;

    /**
     * File locations and pref key names for this step, built from the task, detail and car ids and
     * the current code; every save, delete, upload and pref lookup in this class goes through it.
     */
    private TaskFilesManager.PhotoProp videoProp;

    private AtomicInteger hitCount = new AtomicInteger(0);

    /**
     * videoUploadedId is set once the file upload returns an id, and videoUploadedRes is set from
     * the SpottestUploader result; both stay empty until an upload on this screen instance
     * completes.
     */
    private String videoUploadedId = "";
    private String videoUploadedRes = "";

    /**
     * The task entry for this step; its spotphoto id is sent with the recorded upload.
     */
    private CommSpotCarDetailObj currentDetail = null;
    private SpottestUploader uploader = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task10_upload_video);
        departType = AccountPrefs.getInt("account_depart_type", 0);
        extractIntentExtra();
    }

    /**
     * All screen state comes from the extras; with no extras nothing is set, and videoProp stays
     * null.
     */
    private void extractIntentExtra() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            spottestTaskId = bundle.getInt("ErWangSpottestTaskId");
            spottestdetail_id = bundle.getInt("SpottestDetailId");
            car_id = bundle.getInt("TaskCarId");
            chassis = bundle.getString("TaskCarChassis");
            tasksString = bundle.getString("TaskListJsonString");
            fld_trim=bundle.getString("TaskFldTrim");
            if (Strings.isNullOrEmpty(tasksString)) {
                ToastUtils.show("没有任务。");
                finish();
                return;
            }

            // The whole task list travels as JSON so it can be passed on unchanged to the next
            // step's screen.
            tasks = GsonUtil.fromJsonStringToList(tasksString, CommSpotCarDetailObj.class);
            currentCodeIndex = bundle.getInt("TaskCurrentCodeIndex");
            currentCode = tasks.get(currentCodeIndex).getCode();
            currentDetail = tasks.get(currentCodeIndex);
            videoProp = TaskFilesManager.getPhotoProp(spottestTaskId, spottestdetail_id, car_id, currentCode, 0);

            Logger.t("video_task").e("spottestTaskId = "+spottestTaskId+"spottestdetail_id = "+spottestdetail_id+" car_id ="+car_id);
            Logger.t("video_task_path").e("path = "+videoProp.taskFolder);

            photoDecText.setText(tasks.get(currentCodeIndex).getDesc());
            tvVehicleChassis.setText(chassis);
            tvVehicleModel.setText(fld_trim);

            // The remark shown always comes from the first task, whatever step this is.
            if (tasks != null && tasks.size() > 0 && !TextUtils.isEmpty(tasks.get(0).getRemark())) {
                tvRetaskRemark.setText(tasks.get(0).getRemark());
            }
            // The button becomes submit when no task follows this one: with 3 tasks and index 2, 3
            // < 4 is true; with index 1, 3 < 3 is false, so the label is left unchanged.
            if (tasks.size() < currentCodeIndex + 2) {
                actionConfirm.setText(getString(R.string.tv_submit));
            }
        }
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig actionBarConfig = new CytActionBarConfig();
        actionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, getString(R.string.upload_video));
        return actionBarConfig;
    }

    /**
     * Long press always records a new video, even when one exists; returning true consumes the
     * long click so the plain click handler does not also run.
     */
    @OnLongClick(R.id.iv_camera_shot)
    protected boolean onLongClick(View v){
        // On success the first frame is kept for display, saved through SaveImageAsyncTask under
        // videoProp.path, and the upload starts only from the saved callback.
        CameraManager.getInstance().takeShortVideo(activityThis, videoProp.videoFolder, new CameraManager.CaptureShortVideoCallBack() {
            @Override
            public void onSuccess(String path,Bitmap bitmap) {
                if (bitmap!=null){
                    mFirstBitmap=bitmap;
                }
                //新建一个保存图片的类
                BasicUploadImage1Activity.DataCollect asyncTaskNeedData = new BasicUploadImage1Activity.DataCollect<>(videoProp.path, videoProp.pathKeyName, imageView, bitmap);
                //保存成功回调执行的方法
                asyncTaskNeedData.callback = new BasicUploadImage1Activity.DataCollect.OnMediaSaved() {
                    @Override
                    public void saved(String imagePath) {
                        uploadSpotPhotoFile();
                    }
                };
                //异步任务方法
                new BasicUploadImage1Activity.SaveImageAsyncTask().execute(asyncTaskNeedData);
                // The video path is stored in prefs in the same call that starts the save task;
                // uploadSpotPhotoFile reads it back from prefs rather than receiving it as an
                // argument.
                TaskPhotoPrefs.putValue(videoProp.videoPathKeyName,path);
            }

            @Override
            public void onFailure(String msg) {

            };

        });
        return true;
    }

    /**
     * A tap plays the recorded video when its stored path points to an existing file; otherwise it
     * starts the same recording flow as a long press.
     */
    @OnClick(R.id.iv_camera_shot)
    protected void onClick(View view) {
        String path = TaskPhotoPrefs.getString(videoProp.videoPathKeyName,"");
        if (!TextUtils.isEmpty(path) && IOs.fileExisted(path)){
            Utils.showVideo(ErwangTask10RetakeUploadVideoActivity.this,path);
        }else {
            CameraManager.getInstance().takeShortVideo(activityThis, videoProp.videoFolder, new CameraManager.CaptureShortVideoCallBack() {
                @Override
                public void onSuccess(String path,Bitmap bitmap) {
                    if (bitmap!=null){
                        mFirstBitmap=bitmap;
                    }
                    //新建一个保存图片的类
                    BasicUploadImage1Activity.DataCollect asyncTaskNeedData = new BasicUploadImage1Activity.DataCollect<>(videoProp.path, videoProp.pathKeyName, imageView, bitmap);
                    //保存成功回调执行的方法
                    asyncTaskNeedData.callback = new BasicUploadImage1Activity.DataCollect.OnMediaSaved() {
                        @Override
                        public void saved(String imagePath) {
                            uploadSpotPhotoFile();
                        }
                    };
                    //异步任务方法
                    new BasicUploadImage1Activity.SaveImageAsyncTask().execute(asyncTaskNeedData);
                    TaskPhotoPrefs.putValue(videoProp.videoPathKeyName,path);
                }

                @Override
                public void onFailure(String msg) {

                }
            });
        }

    }

    @OnClick(R.id.action_confirm_and_next)
    protected void onNextStep(View view) {

        // Until the uploaded result is recorded, the video must be shot, located and uploaded.
        if (Strings.isNullOrEmpty(IOs.readStringFromFile(videoProp.photoCodeUploadedFileName))) {

            if (TextUtils.isEmpty(TaskPhotoPrefs.getString(videoProp.videoPathKeyName, ""))) {
                ToastUtils.show(activityThis, "请先拍摄视频");
                return;
            }
            // Location is checked again here because the upload depends on it; the user is told to
            // record again.
            if (!checkLocationAcquired()) {
                ToastUtils.show(activityThis,"定位失败，请确定定位权限已开，并重新拍摄");
                return;
            }
            if (Strings.isNullOrEmpty(videoUploadedId)) {
                ToastUtils.show(ErwangTask10RetakeUploadVideoActivity.this, "上传视频文件失败，请重新拍摄");
                return;
            }
            if (Strings.isNullOrEmpty(videoUploadedRes)) {
                ToastUtils.show(ErwangTask10RetakeUploadVideoActivity.this, "上传视频结果失败，请重新拍摄");
                // hitCount is reset only when the recorded result is missing.
                hitCount.set(0);
                return;
            }
        }

        int nextCode;
        // Same keys that extractIntentExtra reads, with the index advanced by one, so the next
        // screen walks the same task list.
        Map param = new HashMap<String, Object>();
        param.putAll(ImmutableMap.of("ErWangSpottestTaskId", spottestTaskId,
                "SpottestDetailId", spottestdetail_id,
                "TaskListJsonString", tasksString,
                "TaskCarId", car_id,
                "TaskCurrentCodeIndex", currentCodeIndex + 1));
        param.put("TaskFldTrim",fld_trim);
        param.put("TaskCarChassis",chassis);
        // Example: with 2 tasks and index 1, nextTaskPos is 2 and 2 < 3, so the retake is
        // submitted; with index 0, nextTaskPos is 1 and 1 < 2 is false, so the screen for
        // tasks[1] opens.
        int nextTaskPos = currentCodeIndex + 1;
        if (tasks.size() < nextTaskPos + 1) {
            // this indicates the current task is the last one, so it's necessary to submit the whole task here.
            submitRetakeTask();
        } else {
            // We should check which photo activity  to go next
            nextCode = tasks.get(nextTaskPos).getCode();
            // Code 1 reopens this video screen for the next step, codes 2 and 3 open the
            // single-photo screen, and any other code opens the multi-photo screen; this screen is
            // not finished here.
            switch (nextCode) {
                case 1:
                    gotoActivity(ErwangTask10RetakeUploadVideoActivity.class, param);
                    return;
                case 2:
                case 3:
                    gotoActivity(ErwangTask8RetakeUploadSinglePhotoActivity.class, param);
                    return;
                default:
                    gotoActivity(ErwangTask7RetakeUploadPhotosActivity.class, param);
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // The thumbnail is reloaded from the saved frame, and the play button is shown only while
        // the recorded video file still exists on disk.
        String path = TaskPhotoPrefs.getString(videoProp.videoPathKeyName,"");
        if (!TextUtils.isEmpty(path) && IOs.fileExisted(path)) {

            BasicUploadImage1Activity.DataCollect loadAsyncTaskData = new BasicUploadImage1Activity.DataCollect<>(null, videoProp.pathKeyName, imageView, null);
            new BasicUploadImage1Activity.LoadSaveImageAsyncTask().execute(loadAsyncTaskData);
            btnVideoPlay.setVisibility(View.VISIBLE);

        } else {
            btnVideoPlay.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs after the first frame has been saved. Without a location fix it discards the recording:
     * it resets the preview, deletes the video folder and drops the path key, so the user has to
     * record again.
     */
    private void uploadSpotPhotoFile() {

        DBLocationManager locationManager = DBLocationManager.getInstance(this);

        if (!Utils.checkLocation(this)) {
            ToastUtils.show(activityThis, getString(R.string.location_failed_check_permission));
            imageView.setImageResource(R.drawable.img_video_shot);
            btnVideoPlay.setVisibility(View.INVISIBLE);
            new DelMediaFileAsyncTaskUtil().execute(videoProp.videoFolder);
            TaskPhotoPrefs.removeKeys(videoProp.videoPathKeyName);
            return;
        }
        // This dialog is dismissed in handleBackgroundCallback on every outcome, success or
        // failure.
        Utils.showLoadingDialog(this, getString(R.string.uploading_video_dialog), true);
        try {
            String path = TaskPhotoPrefs.getString(videoProp.videoPathKeyName,"");
            // Sends the video file together with latitude, longitude, address and the local path.
            RetrofitService.uploadFileAndLocations(IOs.createMultipartBodyPartFromFile(path),
                    locationManager.getLatitude(),
                    locationManager.getLongitude(),
                    locationManager.getLocatedAddress(),
                    path,
                    (new retrofit2.Callback<Response2_6_7_UploadPicWithoutPosition>() {
                        @Override
                        public void onResponse(Call<Response2_6_7_UploadPicWithoutPosition> call, Response<Response2_6_7_UploadPicWithoutPosition> response) {
                            if (response.isSuccessful()) {
                                final Response2_6_7_UploadPicWithoutPosition data = response.body();
                                // A result of 0 counts as success; if the server returns no id,
                                // the id stored earlier for this step is reused.
                                if (data != null && data.getResult() == 0) {
                                    String uploadId = data.getValue();
                                    if (Strings.isNullOrEmpty(uploadId)) {
                                        uploadId = TaskPhotoPrefs.getString(videoProp.uploadId, "");
                                    }
                                    // persist upload results
                                    TaskPhotoPrefs.putKeysAndValues(ImmutableMap.of(videoProp.uploadState, true, videoProp.uploadId, uploadId));
                                    handleBackgroundCallback(uploadId);
                                } else {
                                    ToastUtils.show(data != null ? data.getMsg() : getString(R.string.error_server_interface_exception));
                                    handleBackgroundCallback(null);
                                }
                            } else {
                                ToastUtils.show(getString(R.string.error_server_interface_exception));
                                handleBackgroundCallback(null);
                            }
                        }

                        @Override
                        public void onFailure(Call<Response2_6_7_UploadPicWithoutPosition> call, Throwable t) {
                            // Timeouts and connection errors show a network toast, other failures
                            // show nothing, and every failure clears the recording.
                            if (t instanceof SocketTimeoutException) {
                                ToastUtils.show(getString(R.string.upload_task_failed_check_network));
                            } else if (t instanceof ConnectException) {
                                ToastUtils.show(getString(R.string.upload_task_failed_check_network));
                            }
                            handleBackgroundCallback(null);
                        }
                    })
            );
        } catch (Exception e) {
            handleBackgroundCallback(null);
        }
    }

    /**
     * With an id it records the upload through SpottestUploader and either shows the first frame
     * or clears the recording, depending on the result. A null or empty id clears the recording at
     * once. The loading dialog is dismissed on both paths.
     */
    protected void handleBackgroundCallback(String videoId) {
        if (!Strings.isNullOrEmpty(videoId)) {
            videoUploadedId = videoId;
            SpottestUploader.Params uploaderParam = new SpottestUploader.Params();
            uploaderParam.spottestPhotoId = currentDetail.getSpotphoto_id();
            uploaderParam.value = videoId;
            // Passing the marker file name lets a recorded result be found later by onNextStep.
            uploaderParam.photoCodeUploadedFileName = videoProp.photoCodeUploadedFileName;
            uploader = new SpottestUploader();
            uploader.upload(Arrays.asList(uploaderParam), departType, new SpottestUploader.SpottestUploaderCallback() {
                @Override
                public void onResult(List<SpottestUploader.Params> results) {
                    // Only the first result is read because exactly one Params is sent.
                    videoUploadedRes = results.get(0).uploadResult;
                    // upload result succeed
                    if (results.get(0).uploadSucceed) {
                        if (mFirstBitmap!=null){
                            imageView.setImageBitmap(mFirstBitmap);
                            btnVideoPlay.setVisibility(View.VISIBLE);
                        }
                    }
                    // upload result upload failed
                    else {
                        imageView.setImageResource(R.drawable.img_video_shot);
                        btnVideoPlay.setVisibility(View.INVISIBLE);
                        new DelMediaFileAsyncTaskUtil().execute(videoProp.videoFolder);
                        TaskPhotoPrefs.removeKeys(videoProp.videoPathKeyName);
                    }
                    Utils.dissLoadingDialog();
                }
            });
        } else {
            Utils.dissLoadingDialog();
            imageView.setImageResource(R.drawable.img_video_shot);
            btnVideoPlay.setVisibility(View.INVISIBLE);
            new DelMediaFileAsyncTaskUtil().execute(videoProp.videoFolder);
            TaskPhotoPrefs.removeKeys(videoProp.videoPathKeyName);
        }
    }


    /**
     * Opens the example screen with the car front-door example.
     */
    @OnClick(R.id.tv_example)
    protected void vinDesc(View view) {
        Intent intent = new Intent(this,CommonLookExampleActivity.class);
        intent.putExtra(CommonLookExampleActivity.KEY_EXAMPLE_TYPE,CommonLookExampleActivity.EXAMPLE_TYPE_ID_CAR_FRONT_DOOR);
        startActivity(intent);
    }

    /**
     * Submits the retake for spottestdetail_id with type 0. On result 0 it posts event
     * EW_CAR_RETURN_TAKE_PHOTO and deletes the task folder. Any other result shows the server
     * message, and HTTP errors and failures show a toast.
     */
    private void submitRetakeTask() {
        Utils.showLoadingDialog(this, getString(R.string.uploading_task_dialog), true);
        HashMap<String, Object> params = new HashMap<>();
        params.put("spotdetail_id", spottestdetail_id);
        params.put("type", 0);

        RetrofitService.submitSpottest(params, new retrofit2.Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    if (response.body().getResult() == 0) {
                        EventBus.getDefault().post(new EventModel<>(E.EventBusFinishActivityCode.EW_CAR_RETURN_TAKE_PHOTO));
                        // After successfully submit the task, we delete pictures auto
                        new DelMediaFileAsyncTaskUtil().execute(videoProp.taskFolder);
                    } else {
                        ToastUtils.show(activityThis, response.body().getMsg());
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
     * Registration is needed so onEventBusCome receives the EW_CAR_RETURN_TAKE_PHOTO event that
     * submitRetakeTask posts.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventModel event) {
        if (event.getCode() == E.EventBusFinishActivityCode.EW_CAR_RETURN_TAKE_PHOTO) {
            finish();
        }
    }

}
