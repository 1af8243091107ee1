/*
 * Shows a two-column grid with one photo cell for each task detail whose code is above 10, taken
 * from the JSON list passed in the intent. The user retakes each photo, which is uploaded with the
 * current location, and then submits the spot-test detail. In onCreate, extractIntentExtra builds
 * validTasks and photoPropMap, keyed by detail code, before the grid is built; every later handler
 * finds a cell's PhotoProp through its ViewHolder code. A tap captures a photo, SaveImageAsyncTask
 * writes it, and the save callback calls uploadPhotoFile; every outcome after its location check
 * ends in handleBackgroundCallback, which resends all successes through SpottestUploader or resets
 * the cell.
 */
package com.telnolin.erwang.ui.task;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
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
import com.telnolin.erwang.ui.basic.BasicUploadImageWithLocation1Activity;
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
import retrofit2.Response;

public class ErwangTask7RetakeUploadPhotosActivity extends BasicUploadImageWithLocation1Activity implements View
        .OnClickListener {
    public static final String TAG = "ErwangTask7RetakeUploadPhotosActivity";
    /**
     * Read from the intent extras; together with spottestdetail_id and car_id it selects each
     * photo's PhotoProp through TaskFilesManager.getPhotoProp.
     */
    private int spottestTaskId;
    private int spottestdetail_id;
    @BindView(R.id.tx_vehicle_vin) TextView vinText;
    @BindView(R.id.tx_vehicle_model) TextView modelText;
    @BindView(R.id.bt_upload) TextView nextBtn;
    @BindView(R.id.gridlayout) GridLayout gridLayout;

    /**
     * Counts distinct photo results that uploaded successfully; a repeated success for the same
     * cell is not counted twice.
     */
    private AtomicInteger succeededCount = new AtomicInteger(0);
    /**
     * Incremented on every success, repeats included; for example, successes for cells A, A, B
     * leave this at 3 and succeededCount at 2.
     */
    private AtomicInteger hitCount = new AtomicInteger(0);
    /**
     * Read from AccountPrefs in onCreate, defaulting to 0, and passed to each
     * SpottestUploader.upload call.
     */
    private int departType = 0;
    private int car_id;
    private String chassis;
    private String tasksString;
    /**
     * The details from tasks whose code is above 10, kept in list order; each becomes one grid
     * cell. It stays null when the task list is empty, and initGridLayout treats null or empty as
     * nothing to retake.
     */
    private List<CommSpotCarDetailObj> validTasks = null;
    private List<CommSpotCarDetailObj> tasks = null;
    private String fld_trim = "";
    List<ViewHolder> vhs = new ArrayList<>();
    /**
     * Keyed by detail code. If two details share a code, the later PhotoProp replaces the earlier
     * one in this map, but both details still get a cell.
     */
    private Map<Integer, TaskFilesManager.PhotoProp> photoPropMap;
    private SpottestUploader uploader = null;
    /**
     * Holds at most one successful result per cell, because a repeat replaces the earlier entry;
     * the whole list is resent on every success.
     */
    private List<UploadedResult> uploadedResults = new ArrayList<>();
    /**
     * Holds the last list returned through the SpottestUploader callback.
     */
    private List<SpottestUploader.Params> uploadPhotoIdResult = null;
    /**
     * Replaced on the main thread by the code-to-id map that LoadPreviousSaveStateAsyncTask
     * builds.
     */
    private Map<Integer, String> previousUploadedResults = new HashMap<>();


    /**
     * extractIntentExtra must run first, because it fills validTasks and photoPropMap, which
     * initGridLayout and loadPhotos both read.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task7_upload_photo);
        extractIntentExtra();
        // An empty task list makes extractIntentExtra finish the activity with photoPropMap still
        // null, so setup stops here.
        if (isFinishing()) {
            return;
        }
        departType = AccountPrefs.getInt("account_depart_type", 0);
        // Clears the grid so that every child holds a ViewHolder tag, which loadPhotos casts
        // without checking.
        gridLayout.removeAllViews();
        initGridLayout();
        loadPhotos();
    }

    /**
     * Shows each cell's saved photo when its path pref names an existing file, loading it off the
     * main thread; otherwise the cell shows the camera placeholder. It runs again after each
     * successful upload to refresh every cell.
     */
    private void loadPhotos() {
        for (int child = 0; child < gridLayout.getChildCount(); child++) {
            View v = gridLayout.getChildAt(child);
            ViewHolder vh = (ViewHolder) v.getTag();
            TaskFilesManager.PhotoProp pp = photoPropMap.get(vh.code);
            // Both checks are needed, because a path pref can outlive its file once the photo
            // folder is deleted.
            if (!TextUtils.isEmpty(TaskPhotoPrefs.getString(pp.pathKeyName, "")) && IOs.fileExisted
                    (TaskPhotoPrefs.getString(pp.pathKeyName, ""))) {
                DataCollect dc = new DataCollect(null, pp.pathKeyName, vh.imageView, null);
                new LoadSaveImageAsyncTask().execute(dc);
            } else {
                vh.imageView.setImageResource(R.drawable.img_camera_shot);
            }
        }
    }

    /**
     * The row count is size / 2 + 1, so 5 tasks give 3 rows for the two columns, and 4 tasks also
     * give 3 rows.
     */
    private void initGridLayout() {
        //create the grid layout programmatically
        if (null != validTasks && validTasks.size() > 0) {
            gridLayout.setColumnCount(2);
            gridLayout.setRowCount(validTasks.size() / 2 + 1);
            final LayoutInflater inflater = LayoutInflater.from(activityThis);
            for (int i = 0; i < validTasks.size(); i++) {
                // The cell is inflated without a parent, so its XML root layout params are not
                // applied; explicit GridLayout params are passed to addView instead.
                View v = inflater.inflate(R.layout.item_task7_retake_upload_photo_grid_cell, null);
                ViewHolder mViewHolder = new ViewHolder();
                mViewHolder.detailObj = validTasks.get(i);
                mViewHolder.code = mViewHolder.detailObj.getCode();
                mViewHolder.tvContent = (TextView) v.findViewById(R.id.tv_code_content);
                mViewHolder.imageView = (LimitMoreActionImageView) v.findViewById(R.id.iv_camera_shot);
                mViewHolder.tvRemark = (TextView) v.findViewById(R.id.tv_remark);
                // fill in some basic data
                mViewHolder.tvContent.setText(mViewHolder.detailObj.getDesc());
                // Stored so that the capture handlers can set the label back to this color.
                mViewHolder.tvContentTextColor = mViewHolder.tvContent.getCurrentTextColor();
                mViewHolder.tvRemark.setText(mViewHolder.detailObj.getRemark());

                // onClick, onLongClick and loadPhotos get the cell's holder back from this tag.
                v.setTag(mViewHolder);
                // An UNDEFINED start lets GridLayout place the cells in order, filling the two
                // columns row by row.
                GridLayout.Spec rowSpan = GridLayout.spec(GridLayout.UNDEFINED, 1);
                GridLayout.Spec columnSpan = GridLayout.spec(GridLayout.UNDEFINED, 1);
                GridLayout.LayoutParams gridParam = new GridLayout.LayoutParams(rowSpan, columnSpan);
                gridLayout.addView(v, gridParam);
                v.setOnClickListener(this);
            }
        } else {
            // With no detail to retake, this opens Task3VehicleTasksActivity with the same task
            // id, detail id, JSON and car id, then closes this screen.
            gotoActivity(Task3VehicleTasksActivity.class, ImmutableMap.of("ErWangSpottestTaskId", spottestTaskId,
                    "SpottestDetailId", spottestdetail_id, "TaskListJsonString", tasksString, "TaskCarId", car_id));
            finish();
        }
    }

    /**
     * Captures a photo for the tapped cell. A non-null bitmap is saved by SaveImageAsyncTask,
     * whose saved callback records the path and starts uploadPhotoFile with this cell's PhotoProp
     * keys and ids. A null bitmap or a capture failure leaves the cell unchanged.
     */
    @Override public void onClick(View v) {
        final ViewHolder vh = (ViewHolder) v.getTag();
        final TaskFilesManager.PhotoProp pp = photoPropMap.get(vh.code);
        final DataCollect dc = new DataCollect(pp.path, pp.pathKeyName, vh.imageView, null);
        CameraManager.getInstance().takePhoto(activityThis, new CameraManager.CapturePhotoCallBack() {
            @Override public void onSuccess(Bitmap rotated_bitmap) {
                if (rotated_bitmap != null) {
                    dc.bitmap = rotated_bitmap;
                    dc.callback = new DataCollect.OnMediaSaved() {
                        @Override public void saved(String path) {
                            vh.photoPath = path;
                            uploadPhotoFile(pp.photoID, pp.uploadState, pp.uploadId, vh.photoPath, pp
                                    .photoCodeUploadedFileName, vh);
                        }
                    };
                    //after finished, call the callback
                    new SaveImageAsyncTask().execute(dc);
                    // Runs right after the save task starts, not after it finishes.
                    vh.tvContent.setTextColor(vh.tvContentTextColor);
                }
            }

            @Override public void onFailure(String errorInfo) {

            }
        });
    }

    /**
     * Does the same capture, save and upload as onClick, and returns true, which Android's
     * long-click contract uses to mark the event as consumed.
     */
    public boolean onLongClick(View v) {
        final ViewHolder vh = (ViewHolder) v.getTag();
        final TaskFilesManager.PhotoProp pp = photoPropMap.get(vh.code);
        final DataCollect dc = new DataCollect(pp.path, pp.pathKeyName, vh.imageView, null);
        CameraManager.getInstance().takePhoto(activityThis, new CameraManager.CapturePhotoCallBack() {
            @Override public void onSuccess(Bitmap rotated_bitmap) {
                if (rotated_bitmap != null) {
                    dc.bitmap = rotated_bitmap;
                    dc.callback = new DataCollect.OnMediaSaved() {
                        @Override public void saved(String path) {
                            vh.photoPath = path;
                            uploadPhotoFile(pp.photoID, pp.uploadState, pp.uploadId, vh.photoPath, pp
                                    .photoCodeUploadedFileName, vh);
                        }
                    };
                    new SaveImageAsyncTask().execute(dc);
                    vh.tvContent.setTextColor(vh.tvContentTextColor);
                }
            }

            @Override public void onFailure(String errorInfo) {
            }
        });
        return true;
    }

    /**
     * Parses the extras into ids, the task list and the per-code PhotoProp map, and fills the
     * model and VIN text views.
     */
    private void extractIntentExtra() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            spottestTaskId = extras.getInt("ErWangSpottestTaskId");
            spottestdetail_id = extras.getInt("SpottestDetailId");
            car_id = extras.getInt("TaskCarId");
            chassis = extras.getString("TaskCarChassis");

            tasksString = extras.getString("TaskListJsonString");
            // An empty task list shows a toast and closes the screen before the list is parsed.
            if (Strings.isNullOrEmpty(tasksString)) {
                ToastUtils.show(activityThis, "没有任务。");
                finish();
                return;
            }
            tasks = GsonUtil.fromJsonStringToList(tasksString, CommSpotCarDetailObj.class);

            validTasks = new ArrayList<>();
            photoPropMap = new HashMap<>();
            for (CommSpotCarDetailObj detail : tasks) {
                // Only details with a code greater than 10 become cells; for example, code 10 is
                // skipped and code 11 is kept.
                if (detail.getCode() > 10) {
                    detail.setDesc(detail.getDesc());
                    validTasks.add(detail);

                    // Builds one PhotoProp per code from the task, detail and car ids plus this
                    // detail's code and photo id; later lookups use the code alone.
                    TaskFilesManager.PhotoProp pp = TaskFilesManager.getPhotoProp(spottestTaskId, spottestdetail_id,
                            car_id, detail.getCode(), detail.getSpotphoto_id());
                    photoPropMap.put(detail.getCode(), pp);
                }
            }

            fld_trim = extras.getString("TaskFldTrim");
            modelText.setText(fld_trim);
            vinText.setText(chassis);
        }
    }


    /**
     * Uses the default action bar style with the upload_pic string as its title.
     */
    @Override protected CytActionBarConfig getActionBarConfig() {
        BaseActivity.CytActionBarConfig actionBarConfig = new BaseActivity.CytActionBarConfig();
        actionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, getString(R.string.upload_pic));
        return actionBarConfig;
    }

    /**
     * Registration is needed so the EW_CAR_RETURN_TAKE_PHOTO event posted after a successful submit
     * reaches onEventBusCome and closes this screen.
     */
    @Override protected boolean isRegisterEventBus() {
        return true;
    }

    @Override protected void onResume() {
        super.onResume();
    }

    /**
     * The generated ViewBinding binds this to the upload button; it submits the detail as it
     * stands.
     */
    @OnClick(R.id.bt_upload) protected void nextStep(View view) {
        //submit task
        submitEwSpotCar();
    }


    /**
     * tag and tagId are the TaskPhotoPrefs keys for the uploaded flag and the server id. The photo
     * is sent as a multipart file with latitude, longitude, address and file name.
     * uploadedSucceeded becomes true only when the HTTP call succeeds, the body is non-null and
     * its result is 0; every other network outcome still reaches handleBackgroundCallback, which
     * resets the cell.
     */
    private void uploadPhotoFile(int spottestPhotoId, final String tag, final String tagId, String filePath, String
            photoCodeUploadedFileName, final ViewHolder mViewHolder) {

        final UploadedResult uploadedResult = new UploadedResult();
        uploadedResult.tag = tag;
        uploadedResult.tagId = tagId;
        uploadedResult.spottestPhotoId = spottestPhotoId;
        uploadedResult.photoCodeUploadedFileName = photoCodeUploadedFileName;
        uploadedResult.mViewHolder = mViewHolder;
        final LimitMoreActionImageView imageView = mViewHolder.imageView;
        final TaskFilesManager.PhotoProp pp = photoPropMap.get(mViewHolder.code);
        // ==========获取定位
        final DBLocationManager dbLocationManager = DBLocationManager.getInstance(this);
        // Without location the cell is reset here directly: its path pref is removed, its photo
        // folder is deleted, the placeholder is shown and handleBackgroundCallback is skipped.
        if (!Utils.checkLocation(this)) {
            ToastUtils.show(activityThis, getString(R.string.location_failed_check_permission));
            TaskPhotoPrefs.removeKey(pp.pathKeyName);
            new DelMediaFileAsyncTaskUtil().execute(pp.videoFolder);
            imageView.setImageResource(R.drawable.img_camera_shot);
            return;
        }
        //展示加载框
        Utils.showLoadingDialog(this, getString(R.string.uploading_pic_dialog), true);

        try {
            // FilenameUtils.getName drops the directories, so "/a/b/x.jpg" is sent as "x.jpg".
            RetrofitService.uploadFileAndLocations(IOs.createMultipartBodyPartFromFile(filePath), dbLocationManager
                    .getLatitude(), dbLocationManager.getLongitude(), dbLocationManager.getLocatedAddress(),
                    FilenameUtils.getName(filePath), new retrofit2.Callback<Response2_6_7_UploadPicWithoutPosition>() {
                        @Override public void onResponse(Call<Response2_6_7_UploadPicWithoutPosition> call, Response<Response2_6_7_UploadPicWithoutPosition> response) {
                            Utils.dissLoadingDialog();
                            if (response.isSuccessful() && response.body() != null) {
                                final Response2_6_7_UploadPicWithoutPosition responseObj = response.body();
                                if (responseObj.getResult() == 0) {
                                    String uploadedId = responseObj.getValue();
                                    // An empty returned value falls back to the id already stored
                                    // for this cell under tagId.
                                    if (Strings.isNullOrEmpty(uploadedId)) {
                                        uploadedId = TaskPhotoPrefs.getString(tagId, "");
                                    }
                                    // Writes the uploaded flag and the id in a single call.
                                    TaskPhotoPrefs.putKeysAndValues(ImmutableMap.of(tag, true, tagId, uploadedId));
                                    uploadedResult.uploadedSucceeded = true;
                                    // Stores the same id as the pref above, including the fallback.
                                    uploadedResult.uploadedId = uploadedId;
                                    handleBackgroundCallback(uploadedResult);
                                    // Reloads every cell from prefs and disk, so this cell shows
                                    // the newly saved file.
                                    loadPhotos();
                                } else {
                                    ToastUtils.show(responseObj.getMsg());
                                    handleBackgroundCallback(uploadedResult);
                                }
                            } else {
                                ToastUtils.show(getString(R.string.error_server_interface_exception));
                                handleBackgroundCallback(uploadedResult);
                            }
                        }

                        // Only timeouts and connection errors show a toast; any other throwable
                        // just resets the cell through handleBackgroundCallback, which also closes
                        // the dialog.
                        @Override public void onFailure(Call<Response2_6_7_UploadPicWithoutPosition> call, Throwable e) {
                            if (e instanceof SocketTimeoutException) {
                                ToastUtils.show(getString(R.string.upload_task_failed_check_network));
                            } else if (e instanceof ConnectException) {
                                ToastUtils.show(getString(R.string.upload_task_failed_check_network));
                            }
                            handleBackgroundCallback(uploadedResult);
                        }
                    });
        } catch (Exception e) {
            // An exception while building or sending the request counts as a failed upload.
            handleBackgroundCallback(uploadedResult);
        }
    }

    /**
     * On success, this drops any earlier success for the same cell, appends the new one last, and
     * sends Params for every stored success with departType. On failure, it deletes the photo
     * folder, shows the placeholder, clears the path pref and closes the dialog.
     */
    private void handleBackgroundCallback(UploadedResult uploadedResult) {
        final ViewHolder mViewHolder = uploadedResult.mViewHolder;
        LimitMoreActionImageView imageView = mViewHolder.imageView;
        TaskFilesManager.PhotoProp pp = photoPropMap.get(mViewHolder.code);
        if (uploadedResult.uploadedSucceeded) {
            UploadedResult previous = null;
            // Because a repeat is removed before the new result is added, at most one entry can
            // match here.
            for (UploadedResult ur : uploadedResults) {
                if (ur.mViewHolder == mViewHolder) {
                    previous = ur;
                }
            }
            if (previous != null) {
                uploadedResults.remove(previous);
            } else {
                succeededCount.incrementAndGet();
            }
            // Added last, so that ownIndex below points at this result.
            uploadedResults.add(uploadedResult);

            hitCount.incrementAndGet();
            // A new uploader is created for each success; the callback only looks at the entry of
            // the returned list that belongs to this photo.
            uploader = new SpottestUploader();

            List<SpottestUploader.Params> collected = new ArrayList<>();
            for (UploadedResult ur : uploadedResults) {
                SpottestUploader.Params param = new SpottestUploader.Params();
                param.spottestPhotoId = ur.spottestPhotoId;
                param.value = ur.uploadedId;
                param.photoCodeUploadedFileName = ur.photoCodeUploadedFileName;
                collected.add(param);
            }
            // With three stored results, for example, ownIndex is 2.
            final int ownIndex = collected.size() - 1;
            uploader.upload(collected, departType, new SpottestUploader.SpottestUploaderCallback() {
                @Override
                public void onResult(List<SpottestUploader.Params> uploadPhotoResult) {
                    uploadPhotoIdResult = uploadPhotoResult;
                    // The returned entry for this photo, the last one collected, decides whether
                    // this cell is reset.
                    if (!uploadPhotoResult.get(ownIndex).uploadSucceed) {
                        //删除文件夹
                        new DelMediaFileAsyncTaskUtil().execute(pp.videoFolder);
                        // If the upload failed for this photo, the cell goes back to untaken: the
                        // folder is deleted, the placeholder is shown and the path pref is
                        // cleared.
                        imageView.setImageResource(R.drawable.img_camera_shot);
                        TaskPhotoPrefs.removeKeys(pp.pathKeyName);
                    }
                    // Closed once the uploader answers, whether or not this photo succeeded.
                    Utils.dissLoadingDialog();
                }
            });
        } else {
            //删除文件夹
            new DelMediaFileAsyncTaskUtil().execute(pp.videoFolder);
            // A failed upload gets the same reset as a rejected one: the folder is deleted, the
            // placeholder is shown, and the cleared path pref makes loadPhotos show this cell as
            // untaken.
            imageView.setImageResource(R.drawable.img_camera_shot);
            TaskPhotoPrefs.removeKeys(pp.pathKeyName);
            Utils.dissLoadingDialog();
        }
    }

    /**
     * Submits the spot-test detail with type 0. On success it broadcasts EW_CAR_RETURN_TAKE_PHOTO,
     * which finishes this activity, and deletes the whole task folder. On failure the local files
     * are kept.
     */
    private void submitEwSpotCar() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("spotdetail_id", spottestdetail_id);
        params.put("type", 0);

        //展示加载框
        Utils.showLoadingDialog(this, getString(R.string.uploading_task_dialog), true);

        try {
            RetrofitService.submitSpottest(params, new retrofit2.Callback<CYTResponse>() {
                @Override public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                    Utils.dissLoadingDialog();
                    if (response.isSuccessful()) {
                        CYTResponse respObj = response.body();
                        if (respObj.getResult() == 0) {
                            EventBus.getDefault().post(new EventModel(E.EventBusFinishActivityCode.EW_CAR_RETURN_TAKE_PHOTO));
                            // A PhotoProp with code 0 and photo id 0 is built only to get the task
                            // folder for this task, detail and car.
                            TaskFilesManager.PhotoProp pp = TaskFilesManager.getPhotoProp(spottestTaskId,
                                    spottestdetail_id, car_id, 0, 0);
                            new DelMediaFileAsyncTaskUtil().execute(pp.taskFolder);
                        } else {
                            ToastUtils.show(respObj.getMsg());
                        }
                    } else {
                        ToastUtils.show(getString(R.string.error_server_interface_exception));
                    }
                }

                // Timeouts and connection errors show a toast; other throwables only close the
                // dialog.
                @Override public void onFailure(Call<CYTResponse> call, Throwable e) {
                    Utils.dissLoadingDialog();
                    if (e instanceof SocketTimeoutException) {
                        ToastUtils.show(getString(R.string.upload_task_failed_check_network));
                    } else if (e instanceof ConnectException) {
                        ToastUtils.show(getString(R.string.upload_task_failed_check_network));
                    }
                }
            });
        } catch (Exception e) {
            // An exception before the call is sent only closes the dialog.
            Utils.dissLoadingDialog();
        }
    }

    /**
     * Runs on the main thread, so finish can be called directly; any other event code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override public void onEventBusCome(EventModel event) {
        switch (event.getCode()) {
            case E.EventBusFinishActivityCode.EW_CAR_RETURN_TAKE_PHOTO:
                finish();
                break;
        }
    }

    /**
     * Holds one grid cell's views and data; code is the key into photoPropMap, and photoPath is
     * set once a capture has been saved.
     */
    private static class ViewHolder {
        public int code;
        public String photoPath;
        public LimitMoreActionImageView imageView;
        public CommSpotCarDetailObj detailObj;
        public TextView tvContent;
        public TextView tvRemark;
        public int tvContentTextColor;
    }

    /**
     * One upload attempt. Equality is by identity, so handleBackgroundCallback matches a repeated
     * result by its cell's ViewHolder.
     */
    private static class UploadedResult {
        public int spottestPhotoId;
        /**
         * Sent as Params.value in every later SpottestUploader call.
         */
        public String uploadedId;
        public String tagId;
        public String tag;
        public boolean uploadedSucceeded = false;
        public ViewHolder mViewHolder;
        public String photoCodeUploadedFileName;

        @Override public String toString() {
            return "UploadedResult{" + "spottestPhotoId=" + spottestPhotoId + ", tag='" + tag + '\'' + ", tagId='"
                    + tagId + '\'' + ", uploadedId='" + uploadedId + '\'' + ", uploadedSucceeded=" + uploadedSucceeded
                    + ", photoCodeUploadedFileName='" + photoCodeUploadedFileName + '\'' + '}';
        }
    }

    /**
     * On a background thread, reads the id stored in each PhotoProp's photoCodeUploadedFileName
     * file and keeps the non-empty ones by code, then hands the map to previousUploadedResults on
     * the main thread. If only code 12's file holds text, for example, the map has a single entry.
     */
    private class LoadPreviousSaveStateAsyncTask extends AsyncTask<Map<Integer, TaskFilesManager.PhotoProp>, Integer,
            Map<Integer, String>> {
        @Override protected Map<Integer, String> doInBackground(Map<Integer, TaskFilesManager.PhotoProp>[] params) {
            Map<Integer, String> uploadResult = new HashMap<Integer, String>();
            // Only the first map passed to execute is read.
            for (Map.Entry<Integer, TaskFilesManager.PhotoProp> entry : params[0].entrySet()) {
                String photoId = IOs.readStringFromFile(entry.getValue().photoCodeUploadedFileName);
                if (!Strings.isNullOrEmpty(photoId)) {
                    uploadResult.put(entry.getKey(), photoId);
                }
            }
            return uploadResult;
        }

        @Override protected void onPostExecute(Map<Integer, String> integerStringMap) {
            super.onPostExecute(integerStringMap);
            previousUploadedResults = integerStringMap;
        }
    }


}
