/*
 * Handles one video step in a list of inspection steps. It reads the step list and the current
 * index from the intent, records a short video when the camera image is tapped or long-pressed,
 * and saves the first frame as a thumbnail. It then uploads the video file with the device
 * location and passes the returned id to SpottestUploader. Results move through the fields
 * videoUploadedId and videoUploadedRes and through the TaskPhotoPrefs keys held in videoProp,
 * which lets onResume restore the thumbnail. onNextStep checks the upload state, then forwards the
 * same extras with the index plus one to the screen that matches the next step's code, or back to
 * the vehicle task list once no steps remain.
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgencyTask10UploadVideoActivity extends BasicUploadImage1Activity {
    /**
     * Log tag used in onResume.
     */
    private static final String TAG = AgencyTask10UploadVideoActivity.class.getSimpleName();
    @BindView(R.id.btn_look_video_play)
    ImageView btnVideoPlay;
    @BindView(R.id.iv_camera_shot)
    ImageView imageView;
    @BindView(R.id.tx_vehicle_model)
    TextView carModel;
    @BindView(R.id.tx_vehicle_vin)
    TextView vinText;
    @BindView(R.id.textView3)
    TextView photoDecText;
    /**
     * Assigned only in onNextStep; onClick and onResume declare locals with the same name that
     * shadow it.
     */
    private String videoPath;
    private String cachePath = null;
    private String cacheFullPath = null;
    private int retryCount = 0;
    /**
     * This id, spottestdetail_id and car_id come from the extras, are forwarded to the next step,
     * and feed getPhotoProp so that each step gets its own file paths and pref keys.
     */
    private int spottestTaskId;
    private int spottestdetail_id;
    private int car_id;
    private String chassis;
    private String tasksString;
    /**
     * Read from account prefs with a default of 0 and handed to SpottestUploader.
     */
    private int departType = 0;
    /**
     * Parsed from tasksString; the raw string is kept so it can be forwarded without serializing
     * it again.
     */
    private List<CommSpotCarDetailObj> tasks = null;
    private int currentCode = 0;
    /**
     * Position in tasks that this screen handles; the next screen receives this value plus one.
     */
    private int currentCodeIndex = 0;
    /**
     * Reset to 0 whenever onNextStep rejects the step because an upload id or result is missing.
     */
    private AtomicInteger hitCount = new AtomicInteger(0);
    /**
     * Filled from the server reply or in handleBackgroundCallback; onNextStep needs this value and
     * videoUploadedRes to be non-empty unless the uploaded marker file already has content.
     */
    private String videoUploadedId = "";
    private String videoUploadedRes = "";
    private String fld_trim = "";
    private TaskFilesManager.PhotoProp videoProp;
    private CommSpotCarDetailObj currentDetail = null;
    private SpottestUploader uploader = null;
    /**
     * First frame returned by the camera, shown after a successful upload; a null frame keeps the
     * previous one.
     */
    private Bitmap mFirstBitmap = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task10_upload_video);
        departType = AccountPrefs.getInt("account_depart_type", 0);
        extractIntentExtra();
    }

    private void extractIntentExtra() {
        Bundle paramsBundle = getIntent().getExtras();
        if (paramsBundle != null) {
            spottestTaskId = paramsBundle.getInt("ErWangSpottestTaskId");
            spottestdetail_id = paramsBundle.getInt("SpottestDetailId");
            car_id = paramsBundle.getInt("TaskCarId");
            chassis = paramsBundle.getString("TaskCarChassis");
            tasksString = paramsBundle.getString("TaskListJsonString");
            if (Strings.isNullOrEmpty(tasksString)) {
                ToastUtils.show(activityThis, getString(R.string.no_task));
                finish();
                return;
            }
            // An empty JSON string closes the screen above, before the list is parsed.
            tasks = GsonUtil.fromJsonStringToList(tasksString, CommSpotCarDetailObj.class);
            // getInt returns 0 when the key is absent; the index must be smaller than
            // tasks.size(), or the get below throws.
            currentCodeIndex = paramsBundle.getInt("TaskCurrentCodeIndex");
            currentCode = tasks.get(currentCodeIndex).getCode();
            currentDetail = tasks.get(currentCodeIndex);
            // Builds the folder, thumbnail path and pref key names used by every later step of
            // this screen.
            videoProp = TaskFilesManager.getPhotoProp(spottestTaskId, spottestdetail_id, car_id, currentCode, 0);
            fld_trim = paramsBundle.getString("TaskFldTrim");
            photoDecText.setText(tasks.get(currentCodeIndex).getDesc());
            carModel.setText(fld_trim);
            vinText.setText(chassis);
        }
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(BaseActivity.ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, getString(R.string.upload_video));
        return config;
    }

    /**
     * Despite its name, this handler is bound to begin_upload and only opens the example screen.
     */
    @OnClick(R.id.begin_upload)
    protected void onExampleClicked(View view) {
        Intent intent = new Intent(AgencyTask10UploadVideoActivity.this, CommonLookExampleActivity.class);
        intent.putExtra(CommonLookExampleActivity.KEY_EXAMPLE_TYPE, CommonLookExampleActivity.EXAMPLE_TYPE_ID_CAR_FRONT_DOOR);
        startActivity(intent);
    }

    /**
     * A long press always records a new video, even when one is stored; returning true consumes
     * the press.
     */
    @OnLongClick(R.id.iv_camera_shot)
    protected boolean onLongClick(View view) {
        CameraManager.getInstance().takeShortVideo(activityThis, videoProp.videoFolder, new CameraManager.CaptureShortVideoCallBack() {
            @Override
            public void onSuccess(String path, Bitmap bitmap) {
                if (bitmap != null) {
                    mFirstBitmap = bitmap;
                }

                // The frame is saved as the thumbnail, and the saved callback then starts the
                // upload.
                DataCollect dataCollect = new DataCollect(videoProp.path, videoProp.pathKeyName, imageView, bitmap);
                dataCollect.callback = new DataCollect.OnMediaSaved() {
                    @Override
                    public void saved(String path) {
                        uploadSpotPhotoFile();
                    }
                };
                new SaveImageAsyncTask().execute(dataCollect);

                // uploadSpotPhotoFile and onResume read the video path back from this key.
                TaskPhotoPrefs.putValue(videoProp.videoPathKeyName, path);
            }

            @Override
            public void onFailure(String failmsg) {

            }
        });

        return true;
    }

    /**
     * A tap plays the stored video when its file still exists on disk, and records a new one
     * otherwise.
     */
    @OnClick(R.id.iv_camera_shot)
    protected void onClick(View view) {
        String videoPath = TaskPhotoPrefs.getString(videoProp.videoPathKeyName, "");
        if (!TextUtils.isEmpty(videoPath) && IOs.fileExisted(videoPath)) {
            Intent intent = new Intent(this, CommonVidioPlayerACtivity.class);
            intent.putExtra("url", videoPath);
            startActivity(intent);
            return;
        }


        CameraManager.getInstance().takeShortVideo(activityThis, videoProp.videoFolder, new CameraManager.CaptureShortVideoCallBack() {
            @Override
            public void onSuccess(String path, Bitmap bitmap) {
                if (bitmap != null) {
                    mFirstBitmap = bitmap;
                }


                DataCollect dataCollect = new DataCollect(videoProp.path, videoProp.pathKeyName, imageView, bitmap);
                dataCollect.callback = new DataCollect.OnMediaSaved() {
                    @Override
                    public void saved(String path) {
                        uploadSpotPhotoFile();
                    }
                };
                new SaveImageAsyncTask().execute(dataCollect);

                TaskPhotoPrefs.putValue(videoProp.videoPathKeyName, path);

            }

            @Override
            public void onFailure(String failmsg) {

            }
        });
    }

    @OnClick(R.id.btn_next)
    protected void onNextStep(View view) {
        // An empty or unreadable marker means this step is not yet recorded as uploaded; the
        // marker file name is the one given to SpottestUploader in handleBackgroundCallback.
        boolean needUploaded = Strings.isNullOrEmpty(IOs.readStringFromFile(videoProp.photoCodeUploadedFileName));
        if (needUploaded) {
            // The field videoPath is read from the stored path, so the step stops here only when no
            // video has been recorded.
            videoPath = TaskPhotoPrefs.getString(videoProp.videoPathKeyName, "");
            if (TextUtils.isEmpty(videoPath)) {
                ToastUtils.show(activityThis, getString(R.string.please_take_video));
                return;
            }

            if (Strings.isNullOrEmpty(videoUploadedId)) {
                ToastUtils.show(this, getString(R.string.upload_failed_take_again));
                hitCount.set(0);
                return;
            }

            if (Strings.isNullOrEmpty(videoUploadedRes)) {
                ToastUtils.show(this, getString(R.string.upload_result_failed_take_again));
                hitCount.set(0);
                return;
            }

        }

        Map<String, Object> params = new HashMap<>();
        // ImmutableMap.of takes at most five pairs, which is why the last two extras are added
        // separately below.
        params.putAll(ImmutableMap.<String, Object>of("ErWangSpottestTaskId", spottestTaskId,
                "SpottestDetailId", spottestdetail_id,
                "TaskListJsonString", tasksString,
                "TaskCarId", car_id,
                "TaskCurrentCodeIndex", (currentCodeIndex + 1)));
        params.put("TaskFldTrim", fld_trim);
        params.put("TaskCarChassis", chassis);


        // With three steps, index 2 gives 3 < 4 and returns to the task list; index 1 gives 3 < 3,
        // which is false, so step 2 decides the next screen.
        if (tasks.size() < (currentCodeIndex + 1) + 1) {
            gotoActivity(AgencyTask3VehicleTasksActivity.class, params);
        } else {
            int nextPageCode = tasks.get((currentCodeIndex + 1)).getCode();
            // Code 1 opens another video screen, codes 2 and 3 open the single-photo screen, and 0
            // or any other code opens the multi-photo screen.
            switch (nextPageCode) {
                case 1:
                    gotoActivity(AgencyTask10UploadVideoActivity.class, params);
                    break;
                case 2:
                case 3:
                    gotoActivity(AgencyTask8UploadSinglePhotoActivity.class, params);
                    break;
                case 0:
                default:
                    gotoActivity(AgencyTask7UploadPhotosActivity.class, params);
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The play button and thumbnail are restored only when the stored path points to a file
        // that still exists.
        String videoPath = TaskPhotoPrefs.getString(videoProp.videoPathKeyName, "");
        Logger.t(TAG).i(videoPath);
        if (!TextUtils.isEmpty(videoPath) && IOs.fileExisted(videoPath)) {
            btnVideoPlay.setVisibility(View.VISIBLE);
            // A null path with the thumbnail key makes the load task read the saved thumbnail into
            // imageView.
            DataCollect dataCollect = new DataCollect(null, videoProp.pathKeyName, imageView, null);
            new LoadSaveImageAsyncTask().execute(dataCollect);
        } else {
            btnVideoPlay.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Uploads the recorded video together with the current latitude, longitude and address, then
     * sends each outcome to handleBackgroundCallback, which resets the step on any failure.
     */
    private void uploadSpotPhotoFile() {
        final DBLocationManager locationManager = DBLocationManager.getInstance(this);

        //检查是否有位置权限
        if (!Utils.checkLocation(this)) {
            // Without a location the video is discarded: the display is reset, the path and upload
            // id keys are removed, and the video folder is deleted.
            ToastUtils.show(getString(R.string.location_failed_check_permission));
            MobclickAgent.onEvent(this, getString(R.string.location_failed));
            //定位失败,清除保存的文件,重置显示
            imageView.setImageResource(R.drawable.img_camera_shot);
            btnVideoPlay.setVisibility(View.INVISIBLE);
            TaskPhotoPrefs.removeKeys(videoProp.videoPathKeyName, videoProp.uploadId);
            new DelMediaFileAsyncTaskUtil().execute(videoProp.videoFolder);
            return;
        }
        try {
            String videoUrl = TaskPhotoPrefs.getString(videoProp.videoPathKeyName, "");
            // This dialog is closed in handleBackgroundCallback, immediately on failure or once
            // SpottestUploader reports.
            Utils.showLoadingDialog(this, getString(R.string.uploading_video_dialog), true);
            RetrofitService.uploadFileAndLocations(IOs.createMultipartBodyPartFromFile(videoUrl), locationManager.getLatitude(),
                    locationManager.getLongitude(), locationManager.getLocatedAddress(), videoUrl, new Callback<Response2_6_7_UploadPicWithoutPosition>() {
                        @Override
                        public void onResponse(Call<Response2_6_7_UploadPicWithoutPosition> call, Response<Response2_6_7_UploadPicWithoutPosition> response) {

                            if (!response.isSuccessful()) {
                                ToastUtils.show(getString(R.string.error_server_interface_exception));
                                handleBackgroundCallback(null, null);
                            } else {
                                Response2_6_7_UploadPicWithoutPosition myHttpResponse = response.body();
                                if (myHttpResponse != null) {
                                    String uuid = myHttpResponse.getValue();
                                    // An empty value falls back to the previously stored upload
                                    // id; if that is also empty, "" reaches
                                    // handleBackgroundCallback, which treats it as a failure and
                                    // clears the keys.
                                    if (Strings.isNullOrEmpty(uuid)) {
                                        uuid = TaskPhotoPrefs.getString(videoProp.uploadId, "");
                                    } else {
                                        videoUploadedId = myHttpResponse.getValue();
                                    }

                                    // uploadState is stored as true even when uuid is empty.
                                    TaskPhotoPrefs.putKeysAndValues(ImmutableMap.<String, Object>of(videoProp.uploadState, true, videoProp.uploadId, uuid));
                                    handleBackgroundCallback(uuid, null);
                                } else {
                                    ToastUtils.show(getString(R.string.error_server_interface_exception));
                                    handleBackgroundCallback(null, null);
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<Response2_6_7_UploadPicWithoutPosition> call, Throwable t) {
                            // Other errors show no toast but still reset the step below.
                            if (t instanceof SocketTimeoutException) {
                                ToastUtils.show(getString(R.string.upload_task_failed_check_network));
                            } else if (t instanceof ConnectException) {
                                ToastUtils.show(getString(R.string.upload_task_failed_check_network));
                            }
                            handleBackgroundCallback(null, null);
                        }
                    });
        } catch (Exception e) {
            ToastUtils.show("上传照片出错");
            handleBackgroundCallback(null, null);
        }
    }

    /**
     * A non-empty result is recorded as the upload id and submitted as a single SpottestUploader
     * entry; a null or empty result clears the stored video and resets the display.
     */
    protected void handleBackgroundCallback(String result, String extra) {
        if (!Strings.isNullOrEmpty(result)) {
            videoUploadedId = result;
            SpottestUploader.Params param = new SpottestUploader.Params();
            param.spottestPhotoId = currentDetail.getSpotphoto_id();
            param.value = result;
            param.photoCodeUploadedFileName = videoProp.photoCodeUploadedFileName;
            uploader = new SpottestUploader();
            uploader.upload(Arrays.asList(param), departType, new SpottestUploader.SpottestUploaderCallback() {
                @Override
                public void onResult(List<SpottestUploader.Params> list) {

                    // Exactly one entry was submitted, so index 0 is its result.
                    videoUploadedRes = list.get(0).uploadResult;
                    Utils.dissLoadingDialog();
                    if (list.get(0).uploadSucceed) {
                        imageView.setImageBitmap(mFirstBitmap);
                        btnVideoPlay.setVisibility(View.VISIBLE);
                    } else {
                        imageView.setImageResource(R.drawable.img_camera_shot);
                        btnVideoPlay.setVisibility(View.INVISIBLE);
                        TaskPhotoPrefs.removeKeys(videoProp.videoPathKeyName, videoProp.uploadId);
                        new DelMediaFileAsyncTaskUtil().execute(videoProp.videoFolder);
                    }
                }
            });

        } else {
            Utils.dissLoadingDialog();
            imageView.setImageResource(R.drawable.img_camera_shot);
            btnVideoPlay.setVisibility(View.INVISIBLE);
            TaskPhotoPrefs.removeKeys(videoProp.videoPathKeyName, videoProp.uploadId);
            new DelMediaFileAsyncTaskUtil().execute(videoProp.videoFolder);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onEventBusCome(EventModel model) {
        // Event code DIST_CAR_TAKE_PHOTO closes this step screen.
        if (model.getCode() == E.EventBusFinishActivityCode.DIST_CAR_TAKE_PHOTO) {
            finish();
        }
    }
}
