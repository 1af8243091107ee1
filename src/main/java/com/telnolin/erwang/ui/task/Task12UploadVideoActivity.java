/*
 * Handles the single video required by a spot-check task. The task and its video requirement
 * arrive as Intent extras. A tap records a short video through CameraManager, and the saved
 * thumbnail triggers an upload of the file with the device location, after which the returned file
 * id is bound to the task. TaskPhotoPrefs, keyed through videoProp, is the shared state: it holds
 * the local video path and the upload id and state, and the capture, upload, failure and resume
 * steps all read or change it. The bottom button either forwards both extras to the text step or
 * submits the whole task, and it works only once the video carries a non-empty file id; a failed
 * upload or binding clears that id and the stored path, so the user must record again.
 */
package com.telnolin.erwang.ui.task;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.telnolin.erwang.model.PhotoFileObj;
import com.telnolin.erwang.model.SelfCarObj;
import com.telnolin.erwang.model.SelfSpottestPhoto;
import com.telnolin.erwang.model.SpotCheckPhotoObj;
import com.telnolin.erwang.model.TakePhotoTypeDto;
import com.telnolin.erwang.network.Response.Response2_6_7_UploadPicWithoutPosition;
import com.telnolin.erwang.network.Result.BaseResponse;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.basic.BasicUploadImage1Activity;
import com.telnolin.erwang.ui.common.CommonVidioPlayerACtivity;
import com.telnolin.erwang.utils.ActivityCollector;
import com.telnolin.erwang.utils.DelMediaFileAsyncTaskUtil;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.TaskFilesManager;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.orhanobut.logger.Logger;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import retrofit2.Call;
import retrofit2.Response;

public class Task12UploadVideoActivity extends BasicUploadImage1Activity {
    public static final String TAG = Task12UploadVideoActivity.class.getSimpleName();
    /**
     * Both labels double as state: nextType holds one of them, and nextStep compares against these
     * same strings to choose between forwarding and submitting.
     */
    private static String CAN_NEXT = "下一步";
    private static String CAN_SUBMIT = "提交";
    @BindView(R.id.tx_vehicle_vin) TextView vinText;
    @BindView(R.id.tx_vehicle_model) TextView modelText;
    @BindView(R.id.textView3) TextView photoDecText;
    @BindView(R.id.take_video_tip) TextView tip;
    @BindView(R.id.iv_camera_shot) ImageView imageView;
    @BindView(R.id.btn_look_video_play) ImageView btnLookVideoPlay;
    @BindView(R.id.bt_next) TextView nextBtn;
    @BindView(R.id.bt_warning) TextView warningBtn;
    @BindView(R.id.retake_remark) TextView tvRemark;
    /**
     * Set in extractIntent; every prefs key and folder used for this video comes from it, so it
     * stays null if extractIntent returned early.
     */
    TaskFilesManager.PhotoProp videoProp;
    TakePhotoTypeDto takePhotoTypeDto = new TakePhotoTypeDto();

    /**
     * Replaced in extractIntent by the first entry of the DTO's video list; its file id decides
     * whether the user may proceed.
     */
    SelfSpottestPhoto video = new SelfSpottestPhoto();

    SpotCheckPhotoObj taskObj = new SpotCheckPhotoObj();
    SelfCarObj carInfo = new SelfCarObj();

    private String nextType = "";
    private Bitmap mFirstBitmap;
    /**
     * failedBackClass starts as the task list and switches to the retake screen when the video
     * carries a return remark.
     */
    private Class<?> nextClass, failedBackClass = Task2TaskListActivity.class;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task12_self_upload_video);
        // extractIntent writes into the bound views, so it runs only after the layout has been
        // set.
        extractIntent();
    }

    @Override
    protected BaseActivity.CytActionBarConfig getActionBarConfig() {
        BaseActivity.CytActionBarConfig config = new BaseActivity.CytActionBarConfig();
        config.init(BaseActivity.ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, getString(R.string.upload_video));
        return config;
    }

    /**
     * Validates the extras in order: the DTO, its video list, the task object, then the task's
     * car. The first missing one shows a toast, opens failedBackClass (still the task list at that
     * point) and finishes. On success it builds videoProp and fills the car, remark, button and
     * tip views.
     */
    private void extractIntent() {
        Intent intent = getIntent();
        takePhotoTypeDto = (TakePhotoTypeDto) intent.getSerializableExtra("takePhotoTypeDto");
        if (takePhotoTypeDto == null) {
            ToastUtils.show(activityThis, getString(R.string.no_task));
            gotoActivity(failedBackClass);
            finish();
            return;
        }
        List<SelfSpottestPhoto> videos = takePhotoTypeDto.getVideoList();
        if (videos == null || videos.isEmpty()) {
            ToastUtils.show(activityThis, getString(R.string.no_task));
            gotoActivity(failedBackClass);
            finish();
            return;
        }
        taskObj = (SpotCheckPhotoObj) intent.getSerializableExtra("SpotCheckPhotoObj");
        if (taskObj == null) {
            ToastUtils.show(activityThis, getString(R.string.no_task));
            gotoActivity(failedBackClass);
            finish();
            return;
        }
        carInfo = taskObj.getCar();
        if (carInfo == null) {
            ToastUtils.show(activityThis, getString(R.string.no_task));
            gotoActivity(failedBackClass);
            finish();
            return;
        }
        // Only the first video is handled, even if the list holds more entries.
        video = videos.get(0);
        // The video id is passed for both of the last two arguments.
        videoProp = TaskFilesManager.getPhotoProp(taskObj.getSpottestId(), taskObj.getId(), taskObj.getCarId(), video.getId(), video.getId());
        loadVideo();
        modelText.setText(String.format("%s%s%s", carInfo.getBrandName(), carInfo.getTrimName(), carInfo.getModelName()));
        vinText.setText(carInfo.getChassis());
        photoDecText.setText(String.format("拍摄内容：%s", video.getName()));

        if (!Strings.isNullOrEmpty(video.getRemark())) {
            tvRemark.setVisibility(View.VISIBLE);
            tvRemark.setText(String.format("退回原因: %s", video.getRemark()));
            // This assignment runs before the nextClass choice below, so a submit-only task with a
            // remark records the retake screen as nextClass.
            failedBackClass = Task17RetakeActivity.class;
        } else {
            tvRemark.setVisibility(View.GONE);
        }

        // With no text items the button submits the task; otherwise it forwards to the text upload
        // screen.
        if (takePhotoTypeDto.getTextList() == null || takePhotoTypeDto.getTextList().isEmpty()) {
            nextType = CAN_SUBMIT;
            nextBtn.setText(CAN_SUBMIT);
            nextClass = failedBackClass;
        } else {
            nextType = CAN_NEXT;
            nextBtn.setText(CAN_NEXT);
            nextClass = Task13UploadTextActivity.class;
        }

        // The capture tip appears only when the DTO has no image list; a non-empty deadline is
        // inserted into it, otherwise a generic prompt is shown.
        if (takePhotoTypeDto.getImgList() != null && !takePhotoTypeDto.getImgList().isEmpty()) {
            tip.setVisibility(View.GONE);
        } else {
            if (taskObj.getDeadline() != null && !"".equals(taskObj.getDeadline())) {
                tip.setVisibility(View.VISIBLE);
                tip.setText(String.format("请在%s时间点前拍照上传", taskObj.getDeadline()));
            }else {
                tip.setVisibility(View.VISIBLE);
                tip.setText("请尽快拍照上传");
            }
        }


        // The feedback button is offered only for one spot-check type, matched by its exact name.
        if ("自有车抽查".equals(taskObj.getSpottesttypeName())) {
            warningBtn.setVisibility(View.VISIBLE);
        } else {
            warningBtn.setVisibility(View.GONE);
        }
    }

    /**
     * A tap plays the recorded video if its stored path still points at an existing file; only
     * when there is none does it start a new capture.
     */
    @OnClick(R.id.iv_camera_shot)
    protected void onClick(View view) {
        String localPath = TaskPhotoPrefs.getString(videoProp.videoPathKeyName, "");
        if (!TextUtils.isEmpty(localPath) && IOs.fileExisted(localPath)) {
            Intent intent = new Intent(Task12UploadVideoActivity.this, CommonVidioPlayerACtivity.class);
            intent.putExtra("url", localPath);
            startActivity(intent);
            return;
        }
        CameraManager.getInstance().takeShortVideo(activityThis, videoProp.videoFolder, new CameraManager.CaptureShortVideoCallBack() {
            @Override
            public void onSuccess(String path, Bitmap bitmap) {
                // A null thumbnail leaves the previous mFirstBitmap in place.
                if (bitmap != null) {
                    mFirstBitmap = bitmap;
                }
                // The thumbnail is saved to videoProp.path under pathKeyName, apart from the video
                // path key; once it is saved, the callback starts the upload.
                DataCollect data = new DataCollect(videoProp.path, videoProp.pathKeyName, imageView, bitmap);
                data.callback = new DataCollect.OnMediaSaved() {
                    @Override
                    public void saved(String path) {
                        uploadVideoFile();
                    }
                };
                new BasicUploadImage1Activity.SaveImageAsyncTask().execute(data);
                // uploadVideoFile reads the video path from this key, so the upload depends on
                // this value being stored.
                TaskPhotoPrefs.putValue(videoProp.videoPathKeyName, path);
            }
            @Override
            public void onFailure(String err) {
            }
        });
    }

    /**
     * A long press always records anew, replacing any existing video, and follows the same
     * save-and-upload path as a tap; returning true consumes the press so no tap follows.
     */
    @OnLongClick(R.id.iv_camera_shot)
    protected boolean onLongClick(View view) {

        CameraManager.getInstance().takeShortVideo(activityThis, videoProp.videoFolder, new CameraManager.CaptureShortVideoCallBack() {
            @Override
            public void onSuccess(String path, Bitmap bitmap) {
                if (bitmap != null) {
                    mFirstBitmap = bitmap;
                }
                DataCollect data = new DataCollect(videoProp.path, videoProp.pathKeyName, imageView, bitmap);
                data.callback = new DataCollect.OnMediaSaved() {

                    @Override
                    public void saved(String path) {
                        uploadVideoFile();
                    }
                };
                new BasicUploadImage1Activity.SaveImageAsyncTask().execute(data);
                TaskPhotoPrefs.putValue(videoProp.videoPathKeyName, path);
            }

            @Override
            public void onFailure(String err) {
            }
        });
        return true;
    }

    /**
     * Blocked until the video has a file id. Forwarding replaces the DTO's video list with just
     * the current video, so the next screen sees its updated file id; submitting sends the whole
     * task object.
     */
    @OnClick(R.id.bt_next)
    public void nextStep(View v) {
        if (!canNext()) {
            ToastUtils.show(activityThis, "请完成视频拍摄任务！");
            return;
        }
        if (CAN_NEXT.equals(nextType)) {
            Logger.d("下一步");
            Intent intent = new Intent();
            List<SelfSpottestPhoto> videoTaskPhotoObj = new ArrayList<>();
            videoTaskPhotoObj.add(video);
            takePhotoTypeDto.setVideoList(videoTaskPhotoObj);
            intent.putExtra("takePhotoTypeDto", takePhotoTypeDto);
            intent.putExtra("SpotCheckPhotoObj", taskObj);
            intent.setClass(this, nextClass);
            startActivity(intent);
        } else if (CAN_SUBMIT.equals(nextType)) {
            Logger.d("提交");
            Utils.showLoadingDialog(this, "正在提交", true);
            // A 200 code closes both this screen and the multiple-photo screen through
            // ActivityCollector; any other code shows the server message and keeps the screen
            // open.
            RetrofitService.submitSelfTask(taskObj, new retrofit2.Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    Utils.dissLoadingDialog();
                    if (response.isSuccessful()) {
                        Logger.d("submit result:" + response.body());
                        // An empty body, like an HTTP error, is routed to onFailure, so the dialog
                        // is dismissed and one generic toast is shown.
                        if (response.body() == null) {
                            onFailure(call, new Throwable());
                            return;
                        }

                        if (response.body().getCode() == 200) {
                            ToastUtils.show(Task12UploadVideoActivity.this, "提交成功");
                            ActivityCollector.removeActivityByName(Task11UploadMultiplePhotosActivity.class);
                            ActivityCollector.removeActivityByName(Task12UploadVideoActivity.class);
                            finish();
                        } else {
                            ToastUtils.show(Task12UploadVideoActivity.this, response.body().getMessage());
                        }
                    } else {
                        onFailure(call, new Throwable());
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    Utils.dissLoadingDialog();
                    ToastUtils.show(activityThis, "提交失败，请稍后重试！");
                }
            });
        }

    }

    @OnClick(R.id.bt_warning)
    public void feedback(View v) {
        Intent intent = new Intent();
        intent.putExtra("SpotCheckPhotoObj", taskObj);
        intent.setClass(this, Task14SelfFeedBackActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume re-checks the stored path. With an existing file, the play button is shown
        // and the saved thumbnail is reloaded from its pathKeyName key. Otherwise the button is
        // hidden, as after uploadFiled removes the key.
        String localPath = TaskPhotoPrefs.getString(videoProp.videoPathKeyName, "");
        Logger.t(TAG).i(localPath);
        if (!TextUtils.isEmpty(localPath) && IOs.fileExisted(localPath)) {
            btnLookVideoPlay.setVisibility(View.VISIBLE);
            DataCollect data = new DataCollect(null, videoProp.pathKeyName, imageView, null);
            new LoadSaveImageAsyncTask().execute(data);
        } else {
            btnLookVideoPlay.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 首先上传本地文件，然后将文件id和服务器地址绑定
     */
    private void uploadVideoFile() {
        // Returns before any dialog appears if the location check fails. Otherwise the dialog
        // stays up through both requests and is dismissed only in bindingVideo or uploadFiled.
        DBLocationManager dbLocationManager = DBLocationManager.getInstance(this);
        ToastUtils.show(this, dbLocationManager.getLocatedAddress());
        if (!Utils.checkLocation(this)) {
            ToastUtils.show(activityThis, getString(R.string.location_failed_check_permission));
            return;
        }
        Utils.showLoadingDialog(this, getString(R.string.uploading_video_dialog), true);
        String filePath = TaskPhotoPrefs.getString(videoProp.videoPathKeyName, "");
        try {
            // Building the multipart part from the stored path happens inside the try, so a
            // missing or unreadable file reaches uploadFiled just as a network failure does.
            RetrofitService.uploadFileAndLocations(IOs.createMultipartBodyPartFromFile(filePath),
                    dbLocationManager.getLatitude(), dbLocationManager.getLongitude(), dbLocationManager.getLocatedAddress(), filePath,
                    new retrofit2.Callback<Response2_6_7_UploadPicWithoutPosition>() {
                        @Override
                        public void onResponse(Call<Response2_6_7_UploadPicWithoutPosition> call, Response<Response2_6_7_UploadPicWithoutPosition> response) {
                            if (response.isSuccessful()) {
                                Response2_6_7_UploadPicWithoutPosition responseBody = response.body();
                                // A result of 0 means success. An empty returned value falls back
                                // to the id stored by an earlier upload, so a re-upload keeps the
                                // previous id.
                                if (responseBody != null && responseBody.getResult() == 0) {
                                    String fileId = responseBody.getValue();
                                    if (Strings.isNullOrEmpty(fileId)) {
                                        fileId = TaskPhotoPrefs.getString(videoProp.uploadId, "");
                                    }
                                    // Upload state and id are stored before the binding request
                                    // starts.
                                    TaskPhotoPrefs.putKeysAndValues(
                                            ImmutableMap.of(videoProp.uploadState, true, videoProp.uploadId, fileId)
                                    );
                                    // The file id set here is what canNext checks, and the server
                                    // path written below is carried by the binding request.
                                    video.setFileid(fileId);
                                    if (video.getFile() == null) {
                                        video.setFile(new PhotoFileObj());
                                    }
                                    video.getFile().setAbsolutePath(responseBody.getPath());
                                    bindingVideo();
                                } else {
                                    ToastUtils.show(activityThis, "上传视频出错:" + (responseBody == null ? "无信息" : responseBody.getMsg()));
                                    uploadFiled();
                                }
                            } else {
                                // error case
                                ToastUtils.show(Task12UploadVideoActivity.this, getString(R.string.error_server_interface_exception));
                                uploadFiled();
                            }
                        }

                        @Override
                        public void onFailure(Call<Response2_6_7_UploadPicWithoutPosition> call, Throwable t) {
                            Logger.e(t, "文件上传失败");
                            uploadFiled();
                        }
                    });
        } catch (Exception e) {
            Logger.e(e, "文件上传失败");
            uploadFiled();
        }
    }

    /**
     * 将视频与任务绑定
     */
    private void bindingVideo() {
        // Success needs both an HTTP success and a body code of 200, after which only the dialog
        // is dismissed and the file id stays set. Any other outcome runs uploadFiled, which clears
        // the id so the user cannot proceed.
        RetrofitService.submitPhoto(video, new retrofit2.Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    Logger.d("log result:" + response.body());
                    if (response.body() == null) {
                        uploadFiled();
                        return;
                    }
                    if (response.body().getCode() != 200) {
                        uploadFiled();
                    }
                } else {
                    uploadFiled();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Logger.e(t, "保存视频失败");
                uploadFiled();
            }
        });
    }

    /**
     * 上传视频失败
     */
    private void uploadFiled() {
        // Clearing the file id makes canNext fail again. Removing the video path key makes the
        // next tap record instead of play, and the video folder is deleted in the background.
        video.setFileid("");
        imageView.setImageResource(R.drawable.img_video_shot);
        TaskPhotoPrefs.removeKeys(videoProp.videoPathKeyName, videoProp.uploadId);
        new DelMediaFileAsyncTaskUtil().execute(videoProp.videoFolder);
        Utils.dissLoadingDialog();
        ToastUtils.show(activityThis, "视频保存失败，请重新拍摄上传.");
    }

    /**
     * True when the video has a file id, whether it came with the DTO or from a completed upload.
     */
    private boolean canNext() {
        return !Strings.isNullOrEmpty(video.getFileid());
    }

    private void loadVideo() {
        // Without a file id or a server path there is nothing to fetch: the placeholder is shown,
        // and the play button stays visible only when an id exists without a path.
        if (Strings.isNullOrEmpty(video.getFileid()) || video.getFile() == null || Strings.isNullOrEmpty(video.getFile().getAbsolutePath())) {
            imageView.setImageResource(R.drawable.img_video_shot);
            btnLookVideoPlay.setVisibility(Strings.isNullOrEmpty(video.getFileid()) ? View.GONE : View.VISIBLE);
            return;
        }
        ExecutorService executorService = Executors.newFixedThreadPool(1);
        // The executor runs the network fetch off the main thread, and its same single thread
        // waits for it, so onCreate is not blocked; the result is shown on the main thread unless
        // onResume has since shown a local video, which wins as it did when this ran first. The
        // single-thread pool is never shut down.
        final Future<Bitmap> pathFuture = executorService.submit(new getImage(video.getFile().getAbsolutePath()));
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final Bitmap bitmap = pathFuture.get();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!IOs.fileExisted(TaskPhotoPrefs.getString(videoProp.videoPathKeyName, ""))) {
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (Exception e) {
                    Logger.e("获取失败", e);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!IOs.fileExisted(TaskPhotoPrefs.getString(videoProp.videoPathKeyName, ""))) {
                                imageView.setImageResource(R.drawable.img_video_shot);
                                btnLookVideoPlay.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * Opens the given URL and decodes the stream into a bitmap on the executor thread; a URL or
     * stream error surfaces through Future.get, and an undecodable stream yields null.
     */
    private class getImage implements Callable<Bitmap> {
        String url;

        getImage(String url) {
            this.url = url;
        }

        @Override
        public Bitmap call() throws Exception {
            Logger.d(url);
            URL pictureUrl = new URL(url);
            return BitmapFactory.decodeStream(pictureUrl.openStream());
        }
    }
}
