/*
 * Shows a two-column grid with one photo cell per task entry whose code is above 10. The user
 * shoots a photo for each cell, and each photo is uploaded with the device location. The ids
 * collected so far are then reported through SpottestUploader, and the next button submits the
 * spot detail. onCreate runs extractIntentExtra, then initGridLayout, then loadPhotos, in that
 * order: the JSON task list is parsed into validTasks and photoPropMap, cells are built from them,
 * and saved images are restored into those cells. A capture goes to SaveImageAsyncTask, then
 * uploadPhotoFile, then handleBackgroundCallback. The callbacks share photoPropMap (keyed by task
 * code), each cell's ViewHolder tag and the uploadedResults list.
 */
package com.telnolin.erwang.ui.task;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.telnolin.erwang.widget.LimitMoreActionImageView;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.io.FilenameUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * The activity listens for clicks and long presses on every grid cell itself; the pressed cell is
 * identified through the ViewHolder stored as the view's tag.
 */
public class Task7UploadPhotosActivity extends BasicUploadImage1Activity implements View.OnClickListener, View.OnLongClickListener {
    /**
     * These ids and the chassis come from the launching intent; an int missing from the extras
     * stays 0.
     */
    private int car_id;
    public static final String TAG = "Task7UploadPhotosActivity";
    @BindView(R.id.gridlayout)
    GridLayout gridLayout;
    @BindView(R.id.tx_vehicle_model)
    TextView modelText;
    @BindView(R.id.tx_vehicle_vin)
    TextView vinText;
    private String chassis;
    private int spottestTaskId;
    private int spottestdetail_id;
    /**
     * Counts distinct spottestPhotoIds that have uploaded successfully at least once; a re-upload
     * of the same id does not add to it.
     */
    private AtomicInteger succeededCount = new AtomicInteger(0);
    /**
     * Counts every successful upload, repeats included; for example, shooting the same cell twice
     * adds 2 here but 1 to succeededCount.
     */
    private AtomicInteger hitCount = new AtomicInteger(0);
    private String tasksString;
    /**
     * Maps each valid task code to its file and preference names; every cell lookup expects its
     * code to be present, so it must be filled before the grid is built.
     */
    private Map<Integer, TaskFilesManager.PhotoProp> photoPropMap;
    private int departType = 0;
    /**
     * Holds the tasks with code above 10, in input order; it drives the number and order of grid
     * cells and stays null when the intent has no extras.
     */
    private List<CommSpotCarDetailObj> validTasks = null;

    /**
     * Bound to the rl_next view; the submit does not check how many photos have been uploaded.
     */
    @OnClick(R.id.rl_next)
    protected void nextStep(View view){
        submitEwSpotCar();
    }

    private List<CommSpotCarDetailObj> tasks = null;
    private String fld_trim = "";
    private SpottestUploader uploader = null;
    /**
     * Holds at most one entry per spottestPhotoId, because UploadedResult.equals compares only
     * that id; the most recent upload sits at the end.
     */
    private List<UploadedResult> uploadedResults = new ArrayList<>();
    /**
     * The parameter list returned by the last SpottestUploader run; it is replaced on each run.
     */
    private List<SpottestUploader.Params> uploadPhotoIdResult = null;
    /**
     * Maps a task code to the non-empty text stored in its uploaded-result file, once
     * LoadPreviousSaveStateAsyncTask completes.
     */
    private Map<Integer, String> previousUploadedResults = new HashMap<>();
    private boolean isLocationSuccess = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task7_upload_photo);
        // extractIntentExtra calls finish() when the task list string is null or empty, and this
        // check then stops setup, because photoPropMap and validTasks were never created.
        extractIntentExtra();
        if (isFinishing()) {
            return;
        }
        departType = AccountPrefs.getInt("account_depart_type", 0);
        // Clearing first makes the grid hold only the cells built from validTasks.
        gridLayout.removeAllViews();
        initGridLayout();
        // This runs after the grid is built because it walks the grid's children and reads their
        // tags.
        loadPhotos();
    }

    /**
     * Reads each code's uploaded-result file on a background thread and hands the results back to
     * the main thread in onPostExecute, which replaces previousUploadedResults.
     */
    private class LoadPreviousSaveStateAsyncTask extends AsyncTask<Map<Integer, TaskFilesManager.PhotoProp>, Integer, Map<Integer, String>> {

        @Override
        protected void onPostExecute(Map<Integer, String> integerStringMap) {
            super.onPostExecute(integerStringMap);
            previousUploadedResults = integerStringMap;
        }

        @Override
        protected Map<Integer, String> doInBackground(Map<Integer, TaskFilesManager.PhotoProp>... maps) {
            Map<Integer, String> photoCodeUploadedResult = new HashMap<>();
            // Only the first map passed to execute is read.
            Map<Integer, TaskFilesManager.PhotoProp> tagResult = maps[0];
            for(Map.Entry<Integer, TaskFilesManager.PhotoProp> entry : tagResult.entrySet()) {
                // Codes with no file, or with an empty file, get no entry in the result.
                if(IOs.fileExisted(entry.getValue().photoCodeUploadedFileName)) {
                    String uploadedResult = IOs.readStringFromFile(entry.getValue().photoCodeUploadedFileName);
                    if(!Strings.isNullOrEmpty(uploadedResult)) {
                        photoCodeUploadedResult.put(entry.getKey(), uploadedResult);
                    }
                }
            }
            return photoCodeUploadedResult;
        }
    }



    /**
     * Per-cell state attached as the cell view's tag; code is the key into photoPropMap, and
     * tvContentTextColor is the label color captured when the cell was built.
     */
    private static class ViewHolder {
        public int code;
        public CommSpotCarDetailObj detailObj;
        public TextView tvContent;
        public LimitMoreActionImageView imageView;
        public String photoPath;
        public int tvContentTextColor;
        public String valueID;
    }

    @Override
    public void onClick(View v) {
        // taking photo
        final ViewHolder vh = (ViewHolder) v.getTag();
        // The cell's paths and preference keys come from the same PhotoProp that loadPhotos and
        // the upload callbacks use.
        final TaskFilesManager.PhotoProp pp = photoPropMap.get(vh.code);

        // The bitmap is left null here and is filled in by the camera callback before saving.
        final DataCollect dc = new DataCollect(pp.path, pp.pathKeyName, vh.imageView, null);

        // view taken photo
        String tmpPath = TaskPhotoPrefs.getPref().getString(pp.pathKeyName, "");
        // The cell opens the viewer only when a saved path exists in preferences and the file is
        // still on disk; a stale path falls through to the camera.
        if (!TextUtils.isEmpty(tmpPath) && IOs.fileExisted(tmpPath)) {
            Intent intent = new Intent(this, CommonPhotoViewActivity.class);
            intent.putExtra("url", tmpPath);
            startActivity(intent);
            return;
        } else {
            CameraManager.getInstance().takePhoto(activityThis, new CameraManager.CapturePhotoCallBack() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    if (bitmap != null) {
                        Logger.t(TAG).i("success");
                        dc.bitmap = bitmap;
                        // The callback is set before the task is executed, so the save can report
                        // the stored path, and only then does the upload start with it.
                        dc.callback = new DataCollect.OnMediaSaved() {
                            @Override
                            public void saved(String path) {
                                vh.photoPath = path;
                                uploadPhotoFile(pp.photoID, pp.uploadState, pp.uploadId, vh.photoPath, pp.photoCodeUploadedFileName, vh);
                            }
                        };

                        new SaveImageAsyncTask().execute(dc);
                        // Restores the label to the color captured in initGridLayout.
                        vh.tvContent.setTextColor(vh.tvContentTextColor);
                    }
                }

                // A camera failure leaves the cell and its preferences untouched.
                @Override
                public void onFailure(String message) {

                }
            });
        }
    }

    /**
     * Unlike a tap, a long press opens the camera even when a photo is already saved, so it is the
     * way to retake a cell's photo.
     */
    @Override
    public boolean onLongClick(View v) {

        final ViewHolder vh = (ViewHolder) v.getTag();
        final TaskFilesManager.PhotoProp pp = photoPropMap.get(vh.code);

        final DataCollect dc = new DataCollect(pp.path, pp.pathKeyName, vh.imageView, null);

        CameraManager.getInstance().takePhoto(activityThis, new CameraManager.CapturePhotoCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (bitmap != null) {
                    dc.bitmap = bitmap;
                    dc.callback = new DataCollect.OnMediaSaved() {
                        @Override
                        public void saved(String path) {
                            vh.photoPath = path;
                            uploadPhotoFile(pp.photoID, pp.uploadState, pp.uploadId, vh.photoPath, pp.photoCodeUploadedFileName, vh);
                        }
                    };

                    new SaveImageAsyncTask().execute(dc);

                    vh.tvContent.setTextColor(vh.tvContentTextColor);
                }
                // This log line runs even when the camera returned a null bitmap.
                Logger.t(TAG).i("success");
            }

            @Override
            public void onFailure(String message) {

            }
        });

        // Returning true consumes the long press, so Android does not also deliver a click to
        // onClick.
        return true;
    }

    /**
     * Reads the task context from the intent extras. When there are no extras, validTasks stays
     * null and initGridLayout redirects to the task list.
     */
    private void extractIntentExtra() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            spottestTaskId = bundle.getInt("ErWangSpottestTaskId");
            spottestdetail_id = bundle.getInt("SpottestDetailId");
            car_id = bundle.getInt("TaskCarId");
            chassis = bundle.getString("TaskCarChassis");
            tasksString = bundle.getString("TaskListJsonString");

            // An empty task list shows a toast and closes the screen before the list is parsed.
            if (Strings.isNullOrEmpty(tasksString)) {
                ToastUtils.show(activityThis, getString(R.string.no_task));
                finish();
                return;
            }
            tasks = GsonUtil.fromJsonStringToList(tasksString, CommSpotCarDetailObj.class);
            validTasks = new ArrayList<>();
            photoPropMap = new HashMap<>();
            for (CommSpotCarDetailObj item : tasks) {
                // Entries with code 10 or below never become cells. If two entries share a code,
                // both become cells but share one PhotoProp, because the later put replaces the
                // earlier one.
                if (item.getCode() > 10) {
                    item.setDesc(item.getDesc());
                    validTasks.add(item);
                    photoPropMap.put(item.getCode(), TaskFilesManager.getPhotoProp(spottestTaskId, spottestdetail_id, car_id, item.getCode(), item.getSpotphoto_id()));
                }
            }
            // The trim and chassis text are shown only when the task list was non-empty, since the
            // empty case returns earlier.
            fld_trim = bundle.getString("TaskFldTrim");
            modelText.setText(fld_trim);
            vinText.setText(chassis);
        }
    }

    @Override
    protected BaseActivity.CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(BaseActivity.ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, getString(R.string.upload_pic));
        return config;
    }

    /**
     * Opts this screen into EventBus delivery, which onEventBusCome depends on.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.t(TAG).i("onResume");
    }


    /**
     * The tag and tagId arguments are the PhotoProp's preference keys for the upload flag and the
     * server id.
     */
    private void uploadPhotoFile(int spottestPhotoId, String tag, String tagId,  String filePath, String photoCodeUploadedFileName, ViewHolder mViewHoder) {
        DBLocationManager locationManager = DBLocationManager.getInstance(this);
        ToastUtils.show(this, locationManager.getLocatedAddress());
        final LimitMoreActionImageView mClickImageView = mViewHoder.imageView;
        final TaskFilesManager.PhotoProp prop = photoPropMap.get(mViewHoder.code);
        // Without a location, the photo is discarded before any request is sent: the saved path
        // key is removed, the photo folder is deleted and the cell shows the placeholder again,
        // with no loading dialog opened.
        if(! Utils.checkLocation(this)) {
            ToastUtils.show(activityThis, getString(R.string.location_failed_check_permission));
            MobclickAgent.onEvent(this, getString(R.string.location_failed));
            TaskPhotoPrefs.removeKey(prop.pathKeyName);
            new DelMediaFileAsyncTaskUtil().execute(prop.videoFolder);
            mClickImageView.setImageResource(R.drawable.img_camera_shot);
            return;
        }

        // The result carries the ViewHolder so that the asynchronous callbacks can find the cell
        // and its PhotoProp.
        final UploadedResult uploadedResult = new UploadedResult();
        uploadedResult.tag = tag;
        uploadedResult.tagId = tagId;
        uploadedResult.spottestPhotoId = spottestPhotoId;
        uploadedResult.photoCodeUploadedFileName = photoCodeUploadedFileName;
        uploadedResult.mViewHoder = mViewHoder;
        // This dialog is dismissed in handleBackgroundCallback, right away on failure and after
        // the id upload on success.
        Utils.showLoadingDialog(this, getString(R.string.uploading_pic_dialog), true);
        try {
            // The file is sent as a multipart part, along with latitude, longitude, the located
            // address and the file's base name.
            RetrofitService.uploadFileAndLocations(IOs.createMultipartBodyPartFromFile(filePath), locationManager.getLatitude(), locationManager.getLongitude(), locationManager.getLocatedAddress(), FilenameUtils.getName(filePath), new Callback<Response2_6_7_UploadPicWithoutPosition>() {
                @Override
                public void onResponse(Call<Response2_6_7_UploadPicWithoutPosition> call, retrofit2.Response<Response2_6_7_UploadPicWithoutPosition> response) {
                    // A non-2xx status or an empty body counts as a failure, which discards the
                    // local photo.
                    if(! response.isSuccessful() || response.body() == null) { // 接口异常
                        ToastUtils.show(Task7UploadPhotosActivity.this.getString(R.string.error_server_interface_exception));
                        MobclickAgent.onEvent(Task7UploadPhotosActivity.this, getString(R.string.ew_car_take_photos_service_error));
                        handleBackgroundCallback(uploadedResult);
                    } else {
                        Response2_6_7_UploadPicWithoutPosition httpResponse = response.body();
                        // Result 0 means the server accepted the file; any other result shows the
                        // server's message and counts as a failure.
                        if(httpResponse.getResult() == 0) {
                            String keyValueID = httpResponse.getValue();
                            // When the server returns no value, the id saved earlier under tagId
                            // is reused. For example, an empty value with "abc" stored gives
                            // "abc", and with nothing stored it gives "".
                            keyValueID = Strings.isNullOrEmpty(keyValueID) ? TaskPhotoPrefs.getString(tagId, "") : keyValueID;
                            // 写入记录
                            TaskPhotoPrefs.putKeysAndValues(ImmutableMap.<String, Object>of(tag, true, tagId, keyValueID));
                            uploadedResult.uploadedSucceeded = true;
                            // The same id written to the preference is stored here, so an older
                            // id is kept when the server returns no value.
                            uploadedResult.uploadedId = keyValueID;
                            handleBackgroundCallback(uploadedResult);
                            // refresh ui
                            loadPhotos();
                            MobclickAgent.onEvent(Task7UploadPhotosActivity.this, getString(R.string.ew_car_take_photos_upload_success));
                        } else {
                            ToastUtils.show(activityThis, httpResponse.getMsg());
                            handleBackgroundCallback(uploadedResult);
                            MobclickAgent.onEvent(Task7UploadPhotosActivity.this, getString(R.string.upload_pic_failed));
                        }
                    }
                }

                @Override
                public void onFailure(Call<Response2_6_7_UploadPicWithoutPosition> call, Throwable t) {
                    // Timeouts and connection errors show a network toast; other exceptions only
                    // log an analytics event. Every case then goes through the failure branch of
                    // handleBackgroundCallback.
                    if(t instanceof SocketTimeoutException) {
                        ToastUtils.show(activityThis, getString(R.string.upload_task_failed_check_network));
                        MobclickAgent.onEvent(Task7UploadPhotosActivity.this, getString(R.string.ew_car_take_photos_timeout_ex));
                    } else if(t instanceof ConnectException) {
                        ToastUtils.show(activityThis, getString(R.string.upload_task_failed_check_network));
                        MobclickAgent.onEvent(Task7UploadPhotosActivity.this, getString(R.string.ew_car_take_photos_connect_ex));
                    } else if(t instanceof RuntimeException) {
                        MobclickAgent.onEvent(Task7UploadPhotosActivity.this, getString(R.string.ew_car_take_photo_vin_video_runtime_ex));
                    }

                    handleBackgroundCallback(uploadedResult);
                    MobclickAgent.onEvent(Task7UploadPhotosActivity.this, getString(R.string.upload_pic_failed_on_failure));
                }
            });
        } catch (Exception e) {
            // A synchronous error, such as the multipart part failing to build, is handled the
            // same way as a failed upload.
            handleBackgroundCallback(uploadedResult);
            MobclickAgent.onEvent(this, getString(R.string.upload_pic_failed));
        }
    }

    /**
     * Carries one upload's outcome from the network callback to handleBackgroundCallback. Two
     * instances are equal when their spottestPhotoId matches, which is what lets
     * uploadedResults.contains and remove replace an earlier upload of the same photo id.
     */
    private static class UploadedResult {
        public int spottestPhotoId;
        public String tag;
        public String tagId;
        public String uploadedId;
        public boolean uploadedSucceeded = false;
        public String photoCodeUploadedFileName;
        public ImageView mClickImageView;
        public  ViewHolder mViewHoder;

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof UploadedResult) {
                UploadedResult other = (UploadedResult) obj;
                return this.spottestPhotoId == other.spottestPhotoId;
            } else {
                // Objects of any other type fall back to identity comparison.
                return super.equals(obj);
            }
        }

        @Override
        public String toString() {
            return "UploadedResult{" +
                    "spottestPhotoId=" + spottestPhotoId +
                    ", tag='" + tag + '\'' +
                    ", tagId='" + tagId + '\'' +
                    ", uploadedId='" + uploadedId + '\'' +
                    ", uploadedSucceeded=" + uploadedSucceeded +
                    ", photoCodeUploadedFileName='" + photoCodeUploadedFileName + '\'' +
                    '}';
        }
    }

    /**
     * On success, this records the upload and then sends the ids of every successful upload so far
     * in one SpottestUploader call. On failure, it dismisses the dialog and discards the local
     * photo.
     */
    private void handleBackgroundCallback(final UploadedResult uploadedResult) {

        final ViewHolder mViewHoder = uploadedResult.mViewHoder;
        final LimitMoreActionImageView mClickImageView = mViewHoder.imageView;
        final TaskFilesManager.PhotoProp prop = photoPropMap.get(mViewHoder.code);

        if (uploadedResult.uploadedSucceeded) {
            hitCount.incrementAndGet();
            // If the same photo id was uploaded before, its old entry is removed so the new one
            // goes to the end; only a first-time id increases succeededCount.
            if (uploadedResults.contains(uploadedResult)) {
                uploadedResults.remove(uploadedResult);
            } else {
                succeededCount.incrementAndGet();
            }
            uploadedResults.add(uploadedResult);

            // A new uploader is created for each call, and every call resends the whole
            // accumulated list, not only the new id.
            uploader = new SpottestUploader();
            List<SpottestUploader.Params> photoIds = new ArrayList<>();
            for (UploadedResult item : uploadedResults) {
                SpottestUploader.Params param = new SpottestUploader.Params();
                param.spottestPhotoId = item.spottestPhotoId;
                param.value = item.uploadedId;
                param.photoCodeUploadedFileName = item.photoCodeUploadedFileName;
                photoIds.add(param);
            }
            // The current result was just appended, so it is the last parameter. For example,
            // uploading A then B gives [A, B]; retaking A gives [B, A], and index 1 still points
            // at A.
            final int ownIndex = photoIds.size() - 1;
            uploader.upload(photoIds, departType, new SpottestUploader.SpottestUploaderCallback() {
                @Override
                public void onResult(List<SpottestUploader.Params> idCallbackParams) {
                    uploadPhotoIdResult = idCallbackParams;
                    Utils.dissLoadingDialog();
                    // The entry for the photo just taken, the last one collected, decides.
                    if(idCallbackParams.get(ownIndex).uploadSucceed) {
                        Logger.t(TAG).i(TaskPhotoPrefs.getString(prop.pathKeyName, ""));

                        MobclickAgent.onEvent(Task7UploadPhotosActivity.this, getString(R.string.ew_car_take_photos_upload_id_success));
                    } else {

                        MobclickAgent.onEvent(Task7UploadPhotosActivity.this, getString(R.string.ew_car_take_photos_upload_id_failed));

                        new DelMediaFileAsyncTaskUtil().execute(prop.videoFolder);
                        TaskPhotoPrefs.removeKey(prop.pathKeyName);
                        mClickImageView.setImageResource(R.drawable.img_camera_shot);
                    }
                }
            });

        } else {
            Utils.dissLoadingDialog();
            // The saved path key is cleared, so the next tap on this cell opens the camera again.
            TaskPhotoPrefs.removeKey(prop.pathKeyName);
            new DelMediaFileAsyncTaskUtil().execute(prop.videoFolder);
            mClickImageView.setImageResource(R.drawable.img_camera_shot);
        }
    }

    /** submit the spot car task after its photos are uploaded */

    private void submitEwSpotCar() {
        HashMap<String, Object> params = new HashMap<>();
        // The submit sends only the spot detail id and type 0.
        params.put("spotdetail_id", spottestdetail_id);
        params.put("type", 0);

        try {
            Utils.showLoadingDialog(this, getString(R.string.uploading_task_dialog), true);
            RetrofitService.submitSpottest(params, new Callback<CYTResponse>() {
                @Override
                public void onResponse(Call<CYTResponse> call, retrofit2.Response<CYTResponse> response) {
                    Utils.dissLoadingDialog();
                    if (response.isSuccessful()) {
                        CYTResponse responseBody = response.body();
                        // Result 0 means the submit was accepted; any other result shows the
                        // server's message and keeps the screen open.
                        int resultCode = responseBody.getResult();
                        if (resultCode == 0) {
                            /** success submit ew spot car photos, go back vehicle list activity */
                            EventBus.getDefault().post(new EventModel(E.EventBusFinishActivityCode.EW_CAR_TAKE_PHOTO));
                            // handle background delete media job
                            TaskFilesManager.PhotoProp prop = TaskFilesManager.getPhotoProp(spottestTaskId, spottestdetail_id, car_id, 0, 0);
                            // The PhotoProp is built with code 0 and photo id 0 only to get the
                            // task folder, which is deleted as a whole after a successful submit.
                            Logger.t(TAG).i("deletePath  = " + prop.taskFolder);
                            new DelMediaFileAsyncTaskUtil().execute(prop.taskFolder);
                        } else {
                            ToastUtils.show(activityThis, responseBody.getMsg());
                        }
                    } else {
                        ToastUtils.show(Task7UploadPhotosActivity.this, getString(R.string.error_server_interface_exception));
                    }
                }

                @Override
                public void onFailure(Call<CYTResponse> call, Throwable t) {
                    Utils.dissLoadingDialog();
                    ToastUtils.show(activityThis, getString(R.string.upload_task_failed_check_network));
                }
            });

        } catch (Exception ex) {
            Utils.dissLoadingDialog();
            // A synchronous error shows the exception message in a toast, after the dialog is
            // closed.
            ToastUtils.show(activityThis, "上传照片出错:" + ex.getLocalizedMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventBusCome(EventModel event) {
        // Runs on the main thread. EW_CAR_TAKE_PHOTO is posted by this screen's own successful
        // submit; every other event code is ignored.
        switch (event.getCode()) {
            // EW_CAR_TAKE_PHOTO is posted after a successful submit and closes this screen.
            case E.EventBusFinishActivityCode.EW_CAR_TAKE_PHOTO:
                finish();
                break;
        }
    }

    /** load photo from sdcard and display image */

    private void loadPhotos() {
        // For each cell, the saved photo is loaded asynchronously when its stored path points to
        // an existing file. Otherwise the placeholder is shown, but a stale path is left in
        // preferences.
        for (int i = 0; i < gridLayout.getChildCount(); i++) {
            View view = gridLayout.getChildAt(i);
            final ViewHolder item = (ViewHolder) view.getTag();
            final TaskFilesManager.PhotoProp pp = photoPropMap.get(item.code);
            String filePath = TaskPhotoPrefs.getString(pp.pathKeyName, "");
            if (!TextUtils.isEmpty(filePath) && IOs.fileExisted(filePath)) {
                // The path is left null because LoadSaveImageAsyncTask is given the preference key
                // to look the file up.
                DataCollect dc = new DataCollect(null, pp.pathKeyName, item.imageView, null);
                new LoadSaveImageAsyncTask().execute(dc);
            } else {
                item.imageView.setImageResource(R.drawable.img_camera_shot);
            }
        }
    }

    /**
     * With no valid tasks, the app goes to the vehicle task list with the same task extras
     * (chassis and trim not included) and this screen closes.
     */
    private void initGridLayout() {
        if (validTasks == null || validTasks.size() <= 0) {
            Map<String, Object> params = ImmutableMap.of("ErWangSpottestTaskId", spottestTaskId, "SpottestDetailId", spottestdetail_id, "TaskListJsonString", tasksString, "TaskCarId", car_id);
            gotoActivity(Task3VehicleTasksActivity.class, params);
            finish();
            return;
        }

        gridLayout.setColumnCount(2);
        // Row count is size / 2 + 1; for example, 5 tasks give 3 rows, and 4 tasks also give 3,
        // one more than needed.
        gridLayout.setRowCount(validTasks.size() / 2 + 1);
        LayoutInflater inflater = LayoutInflater.from(activityThis);
        for (int i = 0; i < validTasks.size(); i++) {
            View view = inflater.inflate(R.layout.item_task7_upload_photo_grid_cell, null);
            ViewHolder item = new ViewHolder();
            item.detailObj = validTasks.get(i);
            item.code = item.detailObj.getCode();
            // 关联视图对象和界面视图
            TextView tvContent = (TextView) view.findViewById(R.id.tv_code_content);
            LimitMoreActionImageView ivCameraShot = (LimitMoreActionImageView) view.findViewById(R.id.iv_camera_shot);

            item.tvContent = tvContent;
            item.imageView = ivCameraShot;
            // 初始化视图数据
            item.tvContent.setText(item.detailObj.getDesc());
            // The default label color is captured before any change so that the photo callbacks
            // can restore it.
            item.tvContentTextColor = item.tvContent.getCurrentTextColor();
            // 记录当前item临时数据
            view.setTag(item);
            // 独立子视图参数
            GridLayout.Spec rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1);
            // With UNDEFINED start indices, GridLayout places cells in insertion order, filling
            // the 2 columns row by row.
            GridLayout.Spec columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1);
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(rowSpec, columnSpec);
            // 关联视图添加到GridLayout中
            gridLayout.addView(view, lp);

            // 绑定事件
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        } // for
    }

}
