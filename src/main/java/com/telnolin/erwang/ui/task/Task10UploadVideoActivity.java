/*
 * Runs one video step of a spot-test task. The user records a short video, its first frame is
 * saved as a thumbnail, and the video is uploaded with the device location. The id that comes back
 * is then submitted through SpottestUploader. The task list, the current index and the car data
 * arrive as intent extras; when the user moves on, they are passed to the next step with the index
 * advanced by one. The stored video path and the upload state live in TaskPhotoPrefs under keys
 * from videoProp, which onResume, the click handlers and the upload callbacks all share. Moving on
 * requires either an uploaded-code file on disk or a successful upload in this session.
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
import com.telnolin.erwang.network.Response.CommSpotCarDetailObj;
import com.telnolin.erwang.network.Response.Response2_6_7_UploadPicWithoutPosition;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.basic.BasicUploadImage1Activity;
import com.telnolin.erwang.ui.common.CommonLookExampleActivity;
import com.telnolin.erwang.ui.common.CommonVidioPlayerACtivity;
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
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Data and control pass from capture (onClick or onLongClick) to the thumbnail save, then
 * uploadSpotPhotoFile, then handleBackgroundCallback; onNextStep reads the state they leave
 * behind.
 */
public class Task10UploadVideoActivity extends BasicUploadImage1Activity {

    /**
     * Log tag used in onResume when the stored video path is printed.
     */
    public static final String TAG = Task10UploadVideoActivity.class.getSimpleName();

    /**
     * Read from AccountPrefs in onCreate with a default of 0, and passed unchanged to
     * SpottestUploader.upload.
     */
    private int departType = 0;

    /**
     * Task, detail and car identifiers from the extras; they select videoProp's files and keys and
     * are forwarded to the next step.
     */
    private int spottestTaskId;
    private int spottestdetail_id;
    private int car_id;
    private String chassis;

    /**
     * Raw JSON of the task list, kept so it can be forwarded unchanged; tasks is its parsed form.
     */
    private String tasksString;
    private List<CommSpotCarDetailObj> tasks = null;

    /**
     * currentCode is the code of the entry at currentCodeIndex; onNextStep uses the next entry's
     * code to choose the next screen.
     */
    private int currentCode = 0;
    private int currentCodeIndex = 0;

    /**
     * Reset to zero when onNextStep rejects an upload result.
     */
    private AtomicInteger hitCount = new AtomicInteger(0);

    /**
     * videoUploadedId is set when handleBackgroundCallback receives a non-empty id;
     * videoUploadedRes is copied from the uploader's result and only "0" lets onNextStep continue.
     */
    private String videoUploadedId = "";
    private String videoUploadedRes = "";
    /**
     * Default message shown by onNextStep if the uploader has not yet replaced it with its own
     * result message.
     */
    private String uploadResultMsg = "上传结果失败，请重新拍摄";

    private String fld_trim = "";

    /**
     * File and preference-key layout for this step, built in extractIntentExtra; every prefs read
     * and write in this class goes through its keys.
     */
    private TaskFilesManager.PhotoProp videoProp;

    /**
     * Replaced by a new instance on each successful file upload.
     */
    private SpottestUploader uploader = null;

    /**
     * Checked first in onNextStep; it starts true.
     */
    private boolean isLocationSuccess = true;

    /**
     * Views bound from the layout; the binding class also wires the click, long-click and next
     * handlers.
     */
    @BindView(R.id.tx_vehicle_vin)
    TextView vinText;

    @BindView(R.id.tx_vehicle_model)
    TextView carModel;

    @BindView(R.id.iv_camera_shot)
    ImageView imageView;

    @BindView(R.id.textView3)
    TextView photoDecText;

    @BindView(R.id.btn_look_video_play)
    ImageView btnLookVideoPlay;

    /**
     * extractIntentExtra writes into the bound text views, so it runs after setContentView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task10_upload_video);
        departType = AccountPrefs.getInt("account_depart_type", 0);
        extractIntentExtra();

    }

    /**
     * Task entry at currentCodeIndex; handleBackgroundCallback sends its spot-photo id.
     */
    private CommSpotCarDetailObj currentDetail = null;

    /**
     * Reads the step context from the extras; if there are no extras, every field keeps its
     * default.
     */
    private void extractIntentExtra() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            spottestTaskId = extras.getInt("ErWangSpottestTaskId");
            spottestdetail_id = extras.getInt("SpottestDetailId");
            car_id = extras.getInt("TaskCarId");
            chassis = extras.getString("TaskCarChassis");

            tasksString = extras.getString("TaskListJsonString");
            // Missing list JSON ends the screen; the return stops the rest of the setup from
            // running on a finishing activity.
            if (Strings.isNullOrEmpty(tasksString)) {
                ToastUtils.show(activityThis, getString(R.string.no_task));
                finish();
                return;
            }

            // A null or empty list string closes the screen above; the lookup by currentCodeIndex
            // below still fails if the list has no such index.
            tasks = GsonUtil.fromJsonStringToList(tasksString, CommSpotCarDetailObj.class);
            // Zero-based position of this step in tasks; index 2 in a five-entry list is the third
            // step.
            currentCodeIndex = extras.getInt("TaskCurrentCodeIndex");

            currentCode = tasks.get(currentCodeIndex).getCode();
            currentDetail = tasks.get(currentCodeIndex);

            // Built once here; it supplies the video folder, the thumbnail path and all the
            // preference keys used later.
            videoProp = TaskFilesManager.getPhotoProp(spottestTaskId, spottestdetail_id, car_id, currentCode, 0);

            fld_trim = extras.getString("TaskFldTrim");

            photoDecText.setText(tasks.get(currentCodeIndex).getDesc());
            carModel.setText(fld_trim);
            vinText.setText(chassis);
        }
    }

    /**
     * Default action bar style with the upload-video title.
     */
    @Override
    protected CytActionBarConfig getActionBarConfig() {
        BaseActivity.CytActionBarConfig cytActionBarConfig = new BaseActivity.CytActionBarConfig();
        cytActionBarConfig.init(BaseActivity.ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, getString(R.string.upload_video));
        return cytActionBarConfig;
    }

    /**
     * First frame of the latest capture; it is put back into imageView after the spot-test
     * submission succeeds.
     */
    private Bitmap mFirstBitmap;

    /**
     * A long press always records a new video, even if one is stored. It returns true so the press
     * is consumed.
     */
    @OnLongClick(R.id.iv_camera_shot)
    protected boolean onLongClick(View v) {

        CameraManager.getInstance().takeShortVideo(activityThis, videoProp.videoFolder, new CameraManager.CaptureShortVideoCallBack() {
            @Override
            public void onSuccess(String file, Bitmap vframeAtTime) {
                if (vframeAtTime != null) {
                    mFirstBitmap = vframeAtTime;
                }

                // The frame is saved as the thumbnail, and the upload starts only from the save
                // callback. uploadSpotPhotoFile reads the video path from prefs, so it relies on
                // the write below being done by then.
                DataCollect photo = new DataCollect(videoProp.path, videoProp.pathKeyName, imageView, vframeAtTime);
                photo.callback = new DataCollect.OnMediaSaved() {
                    @Override
                    public void saved(String path) {
                        uploadSpotPhotoFile();
                    }
                };
                new SaveImageAsyncTask().execute(photo);

                // 将视频路径保存起来，拍摄时候的状态判断用
                TaskPhotoPrefs.putValue(videoProp.videoPathKeyName, file);
            }

            // A failed or cancelled capture leaves the screen and the stored state unchanged.
            @Override
            public void onFailure(String cause) {

            }
        });
        return true;
    }

    /**
     * A tap records a video only when no stored path points to an existing file; otherwise it
     * plays the stored file.
     */
    @OnClick(R.id.iv_camera_shot)
    protected void onClick(View v) {

        String videoLocalFile = TaskPhotoPrefs.getString(videoProp.videoPathKeyName, "");
        if (TextUtils.isEmpty(videoLocalFile) || !IOs.fileExisted(videoLocalFile)) {
            CameraManager.getInstance().takeShortVideo(activityThis, videoProp.videoFolder, new CameraManager.CaptureShortVideoCallBack() {
                @Override
                public void onSuccess(String file, Bitmap vframeAtTime) {
                    if (vframeAtTime != null) {
                        mFirstBitmap = vframeAtTime;
                    }

                    DataCollect photo = new DataCollect(videoProp.path, videoProp.pathKeyName, imageView, vframeAtTime);
                    photo.callback = new DataCollect.OnMediaSaved() {
                        @Override
                        public void saved(String path) {
                            uploadSpotPhotoFile();
                        }
                    };
                    new SaveImageAsyncTask().execute(photo);

                    // 将视频路径保存起来，拍摄时候的状态判断用
                    TaskPhotoPrefs.putValue(videoProp.videoPathKeyName, file);
                }

                @Override
                public void onFailure(String cause) {

                }
            });
        } else {
            // The player receives the local file path under the "url" extra.
            Intent intent = new Intent(this, CommonVidioPlayerACtivity.class);
            intent.putExtra("url", videoLocalFile);
            startActivity(intent);
        }
    }

    /**
     * If an uploaded-code file exists for this step, every upload check is skipped. Otherwise a
     * video path, an upload id and a result of "0" are required, checked in that order, each with
     * its own message.
     */
    @OnClick(R.id.action_confirm_and_next)
    protected void onNextStep(View v) {
        if (!isLocationSuccess) {
            ToastUtils.show(activityThis, getString(R.string.location_failed_check_permission));
            return;
        }

        String fileCode = IOs.readStringFromFile(videoProp.photoCodeUploadedFileName);
        String videoLocalFile = TaskPhotoPrefs.getString(videoProp.videoPathKeyName, "");
        if (Strings.isNullOrEmpty(fileCode)) {
            if (TextUtils.isEmpty(videoLocalFile)) {
                ToastUtils.show(activityThis, getString(R.string.please_take_video));
                return;
            }

            if (Strings.isNullOrEmpty(videoUploadedId)) {
                ToastUtils.show(this, getString(R.string.upload_failed_take_again));
                return;
            }

            // Any result other than "0", including an empty one, shows the uploader's last message
            // or the default one.
            if (!"0".equals(videoUploadedRes) || Strings.isNullOrEmpty(videoUploadedRes)) {
                ToastUtils.show(activityThis, uploadResultMsg);
                hitCount.set(0);
                return;
            }
        }

        // These extras mirror the ones extractIntentExtra reads, with the index advanced by one.
        // ImmutableMap.of rejects null values, so fld_trim and chassis, which getString may return
        // as null, are added with put.
        Map<String, Object> params = new HashMap<>(6);
        params.putAll(ImmutableMap.of("ErWangSpottestTaskId", this.spottestTaskId,
                "SpottestDetailId", this.spottestdetail_id,
                "TaskListJsonString", this.tasksString,
                "TaskCarId", this.car_id,
                "TaskCurrentCodeIndex", (this.currentCodeIndex + 1)));

        params.put("TaskFldTrim", fld_trim);
        params.put("TaskCarChassis", chassis);

        // No entry follows this one: with 3 tasks and index 2, 3 < 4 holds and the flow returns to
        // Task3VehicleTasksActivity; with index 1, 3 < 3 fails and entry 2 is opened.
        if (tasks.size() < currentCodeIndex + 2) {
            gotoActivity(Task3VehicleTasksActivity.class, params);
        }
        else {
            // The next entry's code picks the screen: 1 reopens this video screen, 2 or 3 opens
            // Task8UploadSinglePhotoActivity, and anything else opens Task7UploadPhotosActivity.
            int code = tasks.get(currentCodeIndex + 1).getCode();
            if (code == 1) {
                gotoActivity(Task10UploadVideoActivity.class, params);
            }
            else if (code == 2 || code == 3) {
                gotoActivity(Task8UploadSinglePhotoActivity.class, params);
            }
            else {
                gotoActivity(Task7UploadPhotosActivity.class, params);
            }
        }
    }

    /**
     * Runs on every return to the screen, including after the camera or the player closes, so the
     * thumbnail and play indicator always follow the stored file.
     */
    @Override
    protected void onResume() {
        super.onResume();

        btnLookVideoPlay.setVisibility(View.VISIBLE);

        String file = TaskPhotoPrefs.getString(videoProp.videoPathKeyName, "");
        Logger.t(TAG).i(file);
        if (!TextUtils.isEmpty(file) && IOs.fileExisted(file)) {
            // Only the thumbnail key and the target view are passed, unlike the save path, which
            // also passes the path and the frame.
            DataCollect photo = new DataCollect(null, videoProp.pathKeyName, imageView, null);
            new LoadSaveImageAsyncTask().execute(photo);
        } else {
            btnLookVideoPlay.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Uploads the stored video with latitude, longitude and address. Once the request is
     * attempted, every outcome ends in handleBackgroundCallback: a non-empty id on success, and
     * null on an HTTP error, a non-zero result, a transport failure or an exception. A failed
     * location check returns before the loading dialog is shown, so there is nothing to dismiss.
     */
    private void uploadSpotPhotoFile() {
        DBLocationManager locationManager = DBLocationManager.getInstance(this);
        ToastUtils.show(this, locationManager.getLocatedAddress());
        if (!Utils.checkLocation(this)) {
            ToastUtils.show(activityThis, getString(R.string.location_failed_check_permission));
            MobclickAgent.onEvent(this, getString(R.string.location_failed));
            return;
        }
        Utils.showLoadingDialog(this, getString(R.string.uploading_video_dialog), true);

        String file = TaskPhotoPrefs.getString(videoProp.videoPathKeyName, "");
        try {
            RetrofitService.uploadFileAndLocations(IOs.createMultipartBodyPartFromFile(file),
                    locationManager.getLatitude(),
                    locationManager.getLongitude(),
                    locationManager.getLocatedAddress(),
                    file,
                    new Callback<Response2_6_7_UploadPicWithoutPosition>() {
                        @Override
                        public void onResponse(Call<Response2_6_7_UploadPicWithoutPosition> call, Response<Response2_6_7_UploadPicWithoutPosition> response) {
                            if (!response.isSuccessful()) {
                                ToastUtils.show(Task10UploadVideoActivity.this,
                                        getString(R.string.error_server_interface_exception));
                                MobclickAgent.onEvent(Task10UploadVideoActivity.this,
                                        getString(R.string.ew_car_take_photo_vin_video_service_error));
                                handleBackgroundCallback(null);
                            } else {
                                Response2_6_7_UploadPicWithoutPosition videoUploadResp = response.body();
                                // Result 0 means success. An empty returned value falls back to
                                // the id already stored for this step, and both the state and the
                                // id are saved before the submission stage starts.
                                if (videoUploadResp.getResult() == 0) {
                                    String videoMd5 = videoUploadResp.getValue();
                                    if (Strings.isNullOrEmpty(videoMd5)) {
                                        videoMd5 = TaskPhotoPrefs.getString(videoProp.uploadId, "");
                                    }
                                    TaskPhotoPrefs.putKeysAndValues(ImmutableMap.of(videoProp.uploadState,
                                            Boolean.TRUE,
                                            videoProp.uploadId,
                                            videoMd5));
                                    handleBackgroundCallback(videoMd5);

                                    MobclickAgent.onEvent(Task10UploadVideoActivity.this,
                                            getString(R.string.ew_car_take_photo_vin_video_upload_success));
                                } else {
                                    ToastUtils.show(activityThis, "上传视频出错:" + (videoUploadResp == null ? "无信息" : videoUploadResp.getMsg()));
                                    handleBackgroundCallback(null);
                                    MobclickAgent.onEvent(Task10UploadVideoActivity.this, getString(R.string.upload_video_failed));
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Response2_6_7_UploadPicWithoutPosition> call, Throwable t) {
                            // Timeout and connection errors show the same network message; a
                            // RuntimeException only records an event. All failures then reset
                            // through handleBackgroundCallback(null).
                            if (t instanceof SocketTimeoutException) {
                                ToastUtils.show(activityThis, getString(R.string.upload_task_failed_check_network));
                                MobclickAgent.onEvent(Task10UploadVideoActivity.this, getString(R.string.ew_car_take_photo_vin_video_timeout_ex));
                            } else if (t instanceof ConnectException) {
                                ToastUtils.show(activityThis, getString(R.string.upload_task_failed_check_network));
                                MobclickAgent.onEvent(Task10UploadVideoActivity.this, getString(R.string.ew_car_take_photo_vin_video_connect_ex));
                            } else if (t instanceof RuntimeException) {
                                MobclickAgent.onEvent(Task10UploadVideoActivity.this, getString(R.string.ew_car_take_photo_vin_video_runtime_ex));
                            }
                            handleBackgroundCallback(null);
                        }
                    });
        } catch (Exception e) {
            // Any exception while starting the request resets the step the same way as a failed
            // upload.
            handleBackgroundCallback(null);
            MobclickAgent.onEvent(this, getString(R.string.upload_video_failed));
        }
    }

    /**
     * Second stage. With a non-empty id, it submits the id for the task's spot photo and records
     * the result and message for onNextStep. With null or empty, it dismisses the dialog, restores
     * the placeholder, clears the stored path and id, and deletes the video folder, so the user
     * must record again.
     */
    protected void handleBackgroundCallback(String value) {
        if (!Strings.isNullOrEmpty(value)) {
            this.videoUploadedId = value;
            SpottestUploader.Params params = new SpottestUploader.Params();
            params.spottestPhotoId = currentDetail.getSpotphoto_id();
            params.value = value;
            params.photoCodeUploadedFileName = videoProp.photoCodeUploadedFileName;

            uploader = new SpottestUploader();
            // A single Params entry is sent, so the callback reads only index 0 of the returned
            // list.
            uploader.upload(Arrays.asList(params),
                    departType,
                    new SpottestUploader.SpottestUploaderCallback() {
                        @Override
                        public void onResult(List<SpottestUploader.Params> paramsList) {

                            videoUploadedRes = paramsList.get(0).uploadResult;
                            uploadResultMsg = paramsList.get(0).upload_result_msg;

                            // 保存上传结果标识
                            TaskPhotoPrefs.putValue(videoProp.uploadRes, paramsList.get(0).uploadSucceed);

                            Utils.dissLoadingDialog();
                            if (paramsList.get(0).uploadSucceed) {
                                if (mFirstBitmap != null) {
                                    imageView.setImageBitmap(mFirstBitmap);
                                }
                                MobclickAgent.onEvent(Task10UploadVideoActivity.this,
                                        getString(R.string.upload_video_spottest_id_success));
                            } else {
                                imageView.setImageResource(R.drawable.img_video_shot);
                                MobclickAgent.onEvent(Task10UploadVideoActivity.this,
                                        getString(R.string.upload_video_spottest_id_failed));

                                // A rejected submission also clears the saved result key, unlike
                                // the null-id branch, which clears only the path and id.
                                TaskPhotoPrefs.removeKeys(videoProp.videoPathKeyName,
                                        videoProp.uploadId, videoProp.uploadRes);
                                new DelMediaFileAsyncTaskUtil().execute(videoProp.videoFolder);
                                btnLookVideoPlay.setVisibility(View.INVISIBLE);
                            }
                        }
                    });
        } else {
            Utils.dissLoadingDialog();
            imageView.setImageResource(R.drawable.img_video_shot);
            TaskPhotoPrefs.removeKeys(videoProp.videoPathKeyName, videoProp.uploadId);
            new DelMediaFileAsyncTaskUtil().execute(videoProp.videoFolder);
            btnLookVideoPlay.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Opens the example screen with the front-door example type.
     */
    @OnClick(R.id.tv_example)
    protected void vinDesc(View v) {
        Intent intent = new Intent(this, CommonLookExampleActivity.class);
        intent.putExtra(CommonLookExampleActivity.KEY_EXAMPLE_TYPE, CommonLookExampleActivity.EXAMPLE_TYPE_ID_CAR_FRONT_DOOR);
        startActivity(intent);
    }

    /**
     * Delivered on the main thread, so finish can be called directly.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventModel msg) {
        // Event code EW_CAR_TAKE_PHOTO closes this screen.
        if (msg.getCode() == E.EventBusFinishActivityCode.EW_CAR_TAKE_PHOTO) {
            finish();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

}
