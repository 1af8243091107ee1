/*
 * Shows a two-column grid with one photo cell for each task whose code is above 10, and sends each
 * photo the user takes to the server along with the device location. onCreate reads the task list
 * from the intent and builds photoPropMap and the grid, then restores thumbnails from paths kept
 * in TaskPhotoPrefs. A capture is saved to a file, uploaded in uploadPhotoFile, and passed to
 * handleBackgroundCallback, which records the cell's server id and resubmits every recorded id
 * through SpottestUploader. photoPropMap is keyed by task code and is the shared lookup each step
 * uses to find a cell's pref keys and folders. The upload button submits the spot detail, and a
 * successful submit closes the screen through an EventBus event.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.io.FilenameUtils;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click and long-click listener for every grid cell; the view's tag holds the cell's
 * ViewHolder.
 */
public class AgencyTask7UploadPhotosActivity extends BasicUploadImage1Activity implements View.OnClickListener,
        View.OnLongClickListener {

    private static final String TAG = AgencyTask7UploadPhotosActivity.class.getSimpleName();
    @BindView(R.id.gridlayout)
    GridLayout gridLayout;
    @BindView(R.id.tx_vehicle_vin)
    TextView vinText;
    @BindView(R.id.tx_vehicle_model)
    TextView modelText;
    @BindView(R.id.bt_upload)
    TextView nextBtn;
    private String chassis;
    private int car_id;
    private int spottestTaskId;
    private int spottestdetail_id;
    private String tasksString;
    /**
     * succeededCount rises once per cell with a successful UploadedResult; a repeated success for the
     * same cell replaces its entry in uploadedResults without counting twice.
     */
    private AtomicInteger succeededCount = new AtomicInteger(0);
    private AtomicInteger succeededResCount = new AtomicInteger(0);
    private AtomicInteger hitCount = new AtomicInteger(0);
    private AtomicInteger hitResCount = new AtomicInteger(0);
    private int departType = 0;
    /**
     * Tasks with code above 10, in input order; each one becomes one grid cell in the same order.
     */
    private List<CommSpotCarDetailObj> validTasks = null;
    private List<CommSpotCarDetailObj> tasks = null;
    private String fld_trim = "";
    List<ViewHolder> vhs = new ArrayList<>();
    private SpottestUploader uploader = null;
    /**
     * Holds at most one successful result per cell; the whole list is sent to SpottestUploader
     * after each new success.
     */
    private List<UploadedResult> uploadedResults = new ArrayList<>();
    /**
     * Last per-photo result list returned by SpottestUploader.
     */
    private List<SpottestUploader.Params> uploadPhotoIdResult = null;
    /**
     * Keyed by task code; each entry gives a cell's photo path, pref keys, upload file name and
     * media folders.
     */
    private Map<Integer, TaskFilesManager.PhotoProp> photoPropMap;
    /**
     * Replaced by the map that LoadPreviousSaveStateAsyncTask builds, from task code to stored
     * upload text.
     */
    private Map<Integer, String> previousUploadedResults = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task7_upload_photo);
        // Must run before the grid is built, because initGridLayout and loadPhotos read validTasks
        // and photoPropMap.
        extractIntentExtra();
        // extractIntentExtra finishes the screen on an empty task list; returning here skips
        // building the grid.
        if (isFinishing()) {
            return;
        }
        departType = AccountPrefs.getInt("account_depart_type", 0);
        // Leaves only the cells added by initGridLayout, since loadPhotos casts every child's tag
        // to ViewHolder.
        gridLayout.removeAllViews();
        initGridLayout();
        // Runs after initGridLayout because it walks the grid's children.
        loadPhotos();
    }

    /**
     * 加载已经拍摄的照片
     */
    private void loadPhotos() {
        // A path stored under the cell's pref key is loaded into the cell only if that file still
        // exists; otherwise the camera placeholder is shown.
        for (int i = 0; i < gridLayout.getChildCount(); i++) {
            ViewHolder viewHolder = (ViewHolder) gridLayout.getChildAt(i).getTag();
            TaskFilesManager.PhotoProp photoProp = photoPropMap.get(viewHolder.code);
            String savedPath = TaskPhotoPrefs.getString(photoProp.pathKeyName, "");
            if (!TextUtils.isEmpty(savedPath) && IOs.fileExisted(savedPath)) {
                // Only the pref key and target view are given; bitmap and save callback stay null
                // because nothing new is being saved.
                DataCollect dataCollect = new DataCollect<>(null, photoProp.pathKeyName,
                        viewHolder.imageView, null);
                new LoadSaveImageAsyncTask().execute(dataCollect);
            } else {
                viewHolder.imageView.setImageResource(R.drawable.img_camera_shot);
            }
        }
    }

    /**
     * 初始化拍摄照片的网格
     */
    private void initGridLayout() {
        // With no valid tasks there is nothing to photograph, so the else branch hands off to the
        // vehicle task list instead.
        if (validTasks != null && validTasks.size() > 0) {
            gridLayout.setColumnCount(2);
            // Two columns with size / 2 + 1 rows, e.g. 5 tasks give 3 rows and 4 tasks also give 3
            // rows.
            gridLayout.setRowCount(validTasks.size() / 2 + 1);
            LayoutInflater inflater = LayoutInflater.from(activityThis);
            for (int i = 0; i < validTasks.size(); i++) {
                // Inflated without a parent; the grid layout params are supplied by addView below.
                View camera_view = inflater.inflate(R.layout.item_task7_upload_photo_grid_cell, null);
                ViewHolder holder = new ViewHolder();
                holder.detailObj = validTasks.get(i);
                holder.code = holder.detailObj.getCode();
                holder.tvContent = camera_view.findViewById(R.id.tv_code_content);
                holder.imageView = camera_view.findViewById(R.id.iv_camera_shot);
                holder.tvContent.setText(holder.detailObj.getDesc());
                // The label's starting color is saved so a cell's label can be reset to it after a
                // capture.
                holder.tvContentTextColor = holder.tvContent.getCurrentTextColor();
                camera_view.setTag(holder);
                // An UNDEFINED start lets GridLayout place each cell in the next free slot,
                // filling rows two at a time.
                GridLayout.Spec row = GridLayout.spec(GridLayout.UNDEFINED, 1);
                GridLayout.Spec col = GridLayout.spec(GridLayout.UNDEFINED, 1);
                GridLayout.LayoutParams lp = new GridLayout.LayoutParams(row, col);
                gridLayout.addView(camera_view, lp);
                camera_view.setOnClickListener(this);
                camera_view.setOnLongClickListener(this);
            }
        } else {
            // Forwards the same ids and task JSON to AgencyTask3VehicleTasksActivity, then closes
            // this screen.
            gotoActivity(AgencyTask3VehicleTasksActivity.class, ImmutableMap.of(
                    "ErWangSpottestTaskId", spottestTaskId, "SpottestDetailId", spottestdetail_id,
                    "TaskListJsonString", tasksString, "TaskCarId", car_id));
            finish();
        }
    }

    /**
     * A cell with a saved path opens that photo in a viewer; otherwise the camera opens and a
     * capture is saved, then uploaded.
     */
    @Override
    public void onClick(View v) {
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        TaskFilesManager.PhotoProp photoProp = photoPropMap.get(viewHolder.code);
        final DataCollect dataCollect = new DataCollect<>(photoProp.path,
                photoProp.pathKeyName, viewHolder.imageView, null);
        // Only the presence of a stored path is checked here, not whether the file still exists as
        // in loadPhotos.
        String savedPath = TaskPhotoPrefs.getPref().getString(photoProp.pathKeyName, "");
        if (!TextUtils.isEmpty(savedPath)) {
            Intent intent = new Intent(this, CommonPhotoViewActivity.class);
            intent.putExtra("url", savedPath);
            startActivity(intent);
            return;
        }
        CameraManager.getInstance().takePhoto(activityThis,
                new CameraManager.CapturePhotoCallBack() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if (bitmap != null) {
                            dataCollect.bitmap = bitmap;
                            // The callback is set before the save task starts, so the upload
                            // begins only once the saved file path is known.
                            dataCollect.callback = new DataCollect.OnMediaSaved() {
                                @Override
                                public void saved(String path) {
                                    viewHolder.photoPath = path;
                                    uploadPhotoFile(photoProp.photoID, photoProp.uploadState, photoProp.uploadId,
                                            viewHolder.photoPath, photoProp.photoCodeUploadedFileName, viewHolder);
                                }
                            };
                            new SaveImageAsyncTask().execute(dataCollect);
                            // Resets the label to the color recorded in initGridLayout.
                            viewHolder.tvContent.setTextColor(viewHolder.tvContentTextColor);
                        }
                    }

                    @Override
                    public void onFailure(String errString) {

                    }
                });
    }

    /**
     * Always retakes the photo, even when one is already saved, through the same save-then-upload
     * chain as onClick.
     */
    @Override
    public boolean onLongClick(View v) {
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        TaskFilesManager.PhotoProp photoProp = photoPropMap.get(viewHolder.code);

        final DataCollect dataCollect = new DataCollect<>(photoProp.path,
                photoProp.pathKeyName, viewHolder.imageView, null);
        CameraManager.getInstance().takePhoto(activityThis,
                new CameraManager.CapturePhotoCallBack() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if (bitmap != null) {
                            dataCollect.bitmap = bitmap;
                            dataCollect.callback = new DataCollect.OnMediaSaved() {
                                @Override
                                public void saved(String path) {
                                    viewHolder.photoPath = path;
                                    uploadPhotoFile(photoProp.photoID, photoProp.uploadState, photoProp.uploadId,
                                            viewHolder.photoPath, photoProp.photoCodeUploadedFileName, viewHolder);
                                }
                            };
                            new SaveImageAsyncTask().execute(dataCollect);
                            viewHolder.tvContent.setTextColor(viewHolder.tvContentTextColor);
                        }
                    }

                    @Override
                    public void onFailure(String errString) {

                    }
                });
        // Returning true consumes the long press, so the same touch does not also trigger onClick.
        return true;
    }

    /**
     * 提取意图中的数据
     */
    private void extractIntentExtra() {
        // Without an extras bundle every field keeps its default and validTasks stays null, so
        // initGridLayout leaves for the task list screen.
        Bundle bundle = getIntent().getExtras();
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
            for (CommSpotCarDetailObj obj : tasks) {
                // Only codes above 10 get a cell; e.g. code 11 is kept and code 10 is skipped.
                if (obj.getCode() > 10) {
                    obj.setDesc(obj.getDesc());
                    validTasks.add(obj);
                    // The task id, detail id, car id, code and spot photo id together determine
                    // this cell's file paths and pref keys.
                    TaskFilesManager.PhotoProp photoProp = TaskFilesManager.getPhotoProp(spottestTaskId, spottestdetail_id, car_id, obj.getCode(), obj.getSpotphoto_id());
                    photoPropMap.put(obj.getCode(), photoProp);
                }
            }
            // Trim and chassis only fill the header text views and do not affect the grid.
            fld_trim = bundle.getString("TaskFldTrim");
            modelText.setText(fld_trim);
            vinText.setText(chassis);
        }
    }

    @Override
    protected BaseActivity.CytActionBarConfig getActionBarConfig() {
        BaseActivity.CytActionBarConfig cytActionBarConfig = new BaseActivity.CytActionBarConfig();
        cytActionBarConfig.init(BaseActivity.ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, getString(R.string.upload_pic));
        return cytActionBarConfig;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Bound by ButterKnife to the upload button; it just starts the submit.
     */
    @OnClick({R.id.bt_upload})
    protected void nextStep(View view) {
        submitDistSpotCar();
    }

    /*
    图片上传
     */
    private void uploadPhotoFile(final int spottestPhotoId, final String tag, final String tagId,
                                 final String photoPath, final String photoCodeUploadedFileName, final ViewHolder mViewHoder) {
        // Sends the file with latitude, longitude and address; an HTTP error, a server error, a
        // network failure and a thrown exception all end in handleBackgroundCallback, which closes
        // the dialog and resets a failed cell.
        final DBLocationManager locationManager = DBLocationManager.getInstance(this);
        LimitMoreActionImageView imageView = mViewHoder.imageView;
        final TaskFilesManager.PhotoProp photoProp = photoPropMap.get(mViewHoder.code);
        // With no location the photo is discarded: its stored path is removed, its media folder is
        // deleted, the placeholder is restored, and no request is made.
        if (!Utils.checkLocation(this)) {
            ToastUtils.show(activityThis, getString(R.string.location_failed_check_permission));
            MobclickAgent.onEvent(this, getString(R.string.location_failed));
            TaskPhotoPrefs.removeKey(photoProp.pathKeyName);
            new DelMediaFileAsyncTaskUtil().execute(photoProp.videoFolder);
            imageView.setImageResource(R.drawable.img_camera_shot);
            return;
        }
        // Carries the cell and its pref keys through the async callback; uploadedSucceeded stays
        // false unless the server returns result 0.
        final UploadedResult uploadedResult = new UploadedResult();
        uploadedResult.tag = tag;
        uploadedResult.tagId = tagId;
        uploadedResult.spottestPhotoId = spottestPhotoId;
        uploadedResult.photoCodeUploadedFileName = photoCodeUploadedFileName;
        uploadedResult.mViewHoder = mViewHoder;

        try {
            // The dialog stays open until handleBackgroundCallback closes it, either at once on
            // failure or in the uploader callback on success.
            Utils.showLoadingDialog(this, getString(R.string.uploading_pic_dialog), true);
            RetrofitService.uploadFileAndLocations(IOs.createMultipartBodyPartFromFile(photoPath),
                    locationManager.getLatitude(), locationManager.getLongitude(),
                    locationManager.getLocatedAddress(), FilenameUtils.getName(photoPath), new Callback<Response2_6_7_UploadPicWithoutPosition>() {
                        @Override
                        public void onResponse(Call<Response2_6_7_UploadPicWithoutPosition> call, Response<Response2_6_7_UploadPicWithoutPosition> response) {
                            if (!response.isSuccessful()) {
                                ToastUtils.show(getString(R.string.error_server_interface_exception));
                                handleBackgroundCallback(uploadedResult);
                                return;
                            }
                            Response2_6_7_UploadPicWithoutPosition result = response.body();
                            // A result code of 0 means the server accepted the photo.
                            if (result != null && result.getResult() == 0) {
                                String id = result.getValue();
                                if (Strings.isNullOrEmpty(id)) {
                                    // An empty id falls back to the id stored under tagId, so a
                                    // retake whose response has no value keeps the earlier id.
                                    id = TaskPhotoPrefs.getString(tagId, "");
                                }
                                // The tag key marks the cell as uploaded and the tagId key holds
                                // its server id.
                                TaskPhotoPrefs.putKeysAndValues(ImmutableMap.of(tag, true, tagId, id));
                                uploadedResult.uploadedSucceeded = true;
                                // This stores the same id as the pref above, including the fallback.
                                uploadedResult.uploadedId = id;
                                // Refreshes every cell from prefs, so the new thumbnail appears.
                                loadPhotos();
                                handleBackgroundCallback(uploadedResult);
                            } else {
                                ToastUtils.show(result != null ? result.getMsg()
                                        : getString(R.string.error_server_interface_exception));
                                handleBackgroundCallback(uploadedResult);
                            }
                        }

                        @Override
                        public void onFailure(Call<Response2_6_7_UploadPicWithoutPosition> call, Throwable t) {
                            ToastUtils.show(activityThis, getString(R.string.upload_task_failed_check_network));
                            handleBackgroundCallback(uploadedResult);
                        }
                    });
        } catch (Exception e) {
            ToastUtils.show(activityThis, "上传照片出错:" + e.getLocalizedMessage());
            handleBackgroundCallback(uploadedResult);
        }
    }

    /**
     * On success this records the result once per cell and resubmits the ids of all successful
     * cells; the current photo is discarded if its entry in the uploader's result is missing or
     * not marked successful. On failure it closes the dialog and discards the photo at once.
     */
    private void handleBackgroundCallback(UploadedResult uploadedResult) {
        final ViewHolder mViewHoder = uploadedResult.mViewHoder;
        LimitMoreActionImageView imageView = mViewHoder.imageView;
        final TaskFilesManager.PhotoProp photoProp = photoPropMap.get(mViewHoder.code);
        if (uploadedResult.uploadedSucceeded) {
            // An earlier result for the same cell is replaced rather than kept beside the new one.
            UploadedResult previous = null;
            for (UploadedResult r : uploadedResults) {
                // Matching on the view holder means that uploading the same cell twice leaves a
                // single entry holding the latest id.
                if (r == uploadedResult || r.mViewHoder == mViewHoder) {
                    previous = r;
                    break;
                }
            }
            if (previous != null) {
                uploadedResults.remove(previous);
            } else {
                succeededCount.incrementAndGet();
            }
            uploadedResults.add(uploadedResult);

            // A new uploader is created on each call, and the list it receives also holds earlier
            // cells, so their ids are sent again with each new photo.
            uploader = new SpottestUploader();
            List<SpottestUploader.Params> params = new ArrayList<>();
            for (UploadedResult uResult : uploadedResults) {
                SpottestUploader.Params p = new SpottestUploader.Params();
                p.spottestPhotoId = uResult.spottestPhotoId;
                p.value = uResult.uploadedId;
                p.photoCodeUploadedFileName = uResult.photoCodeUploadedFileName;
                params.add(p);
            }
            uploader.upload(params, departType, new SpottestUploader.SpottestUploaderCallback() {
                @Override
                public void onResult(List<SpottestUploader.Params> result) {
                    uploadPhotoIdResult = result;
                    Utils.dissLoadingDialog();
                    // The result entry for the current photo decides whether it is dropped.
                    boolean currentSucceeded = false;
                    if (result != null) {
                        for (SpottestUploader.Params p : result) {
                            // If several entries share this photo id, the last one decides; a null
                            // uploadSucceed counts as failure.
                            if (p.spottestPhotoId == uploadedResult.spottestPhotoId) {
                                currentSucceeded = Boolean.TRUE.equals(p.uploadSucceed);
                            }
                        }
                    }
                    if (!currentSucceeded) {
                        // Discarding deletes the media folder and stored path, while the entry in
                        // uploadedResults and the uploaded-state prefs remain.
                        new DelMediaFileAsyncTaskUtil().execute(photoProp.videoFolder);
                        TaskPhotoPrefs.removeKey(photoProp.pathKeyName);
                        imageView.setImageResource(R.drawable.img_camera_shot);
                    }
                }
            });
        } else {
            // Failed uploads skip SpottestUploader and reset the cell straight away.
            Utils.dissLoadingDialog();
            TaskPhotoPrefs.removeKey(photoProp.pathKeyName);
            new DelMediaFileAsyncTaskUtil().execute(photoProp.videoFolder);
            imageView.setImageResource(R.drawable.img_camera_shot);
        }
    }

    /**
     * Per-cell state stored as the cell view's tag; code links the cell to its photoPropMap entry,
     * and photoPath is set once the save task reports the file path.
     */
    private static class ViewHolder {
        public int code;
        public String photoPath;
        public LimitMoreActionImageView imageView;
        public TextView tvContent;
        public int tvContentTextColor;
        public String valueID;
        public CommSpotCarDetailObj detailObj;
    }

    /**
     * tag and tagId are the pref keys for the uploaded flag and the server id; uploadedId is the
     * id sent to SpottestUploader.
     */
    private static class UploadedResult {
        public String tag;
        public String tagId;
        public boolean uploadedSucceeded = false;
        public String uploadedId;
        public int spottestPhotoId;
        public String photoCodeUploadedFileName;
        public ViewHolder mViewHoder;
    }

    /**
     * Submits the spot detail with type 0. On success it posts event DIST_CAR_TAKE_PHOTO, which
     * closes this screen, and deletes the task's whole media folder.
     */
    private void submitDistSpotCar() {
        Map<String, Object> params = new HashMap<>();
        params.put("spotdetail_id", spottestdetail_id);
        params.put("type", 0);
        try {
            RetrofitService.submitDistSpotCar(params, new Callback<CYTResponse>() {
                @Override
                public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                    if (!response.isSuccessful()) {
                        ToastUtils.show(getString(R.string.error_server_interface_exception));
                        return;
                    }
                    CYTResponse result = response.body();
                    if (result != null && result.getResult() == 0) {
                        EventBus.getDefault().post(new EventModel<>(E.EventBusFinishActivityCode.DIST_CAR_TAKE_PHOTO));
                        // Only taskFolder is read from this PhotoProp, so 0 is passed for the code
                        // and the photo id.
                        TaskFilesManager.PhotoProp photoProp = TaskFilesManager.getPhotoProp(spottestTaskId, spottestdetail_id, car_id, 0, 0);
                        Logger.t(TAG).i("deletePath  = " + photoProp.taskFolder);
                        new DelMediaFileAsyncTaskUtil().execute(photoProp.taskFolder);
                    } else {
                        ToastUtils.show(result != null ? result.getMsg()
                                : getString(R.string.error_server_interface_exception));
                    }
                }

                @Override
                public void onFailure(Call<CYTResponse> call, Throwable t) {
                    // Covers network failures of the submit; the screen stays open.
                    ToastUtils.show("上传照片出错");
                }
            });
        } catch (Exception e) {
            Logger.e(e, "上传照片出错。");
            ToastUtils.show(activityThis, "上传照片出错:" + e.getLocalizedMessage());
        }
    }

    @Override
    public void onEventBusCome(EventModel event) {
        // DIST_CAR_TAKE_PHOTO is the code posted by submitDistSpotCar once the submit succeeds.
        if (event.getCode() == E.EventBusFinishActivityCode.DIST_CAR_TAKE_PHOTO) {
            finish();
        }
    }

    /**
     * Returning true opts this screen into EventBus delivery to onEventBusCome.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Off the main thread, reads the file named by each PhotoProp's photoCodeUploadedFileName and
     * maps the task code to any non-empty content; onPostExecute stores the map on the main
     * thread.
     */
    private class LoadPreviousSaveStateAsyncTask extends AsyncTask<Map<Integer, TaskFilesManager.PhotoProp>, Integer, Map<Integer, String>> {
        @Override
        protected void onPostExecute(Map<Integer, String> integerStringMap) {
            super.onPostExecute(integerStringMap);
            previousUploadedResults = integerStringMap;
        }

        @Override
        protected Map<Integer, String> doInBackground(Map<Integer, TaskFilesManager.PhotoProp>... maps) {
            Map<Integer, String> uploadResult = new HashMap<>();
            // Only the first map passed to execute is read.
            for (Map.Entry<Integer, TaskFilesManager.PhotoProp> photoPropEntry : maps[0].entrySet()) {
                String fileString = IOs.readStringFromFile(photoPropEntry.getValue().photoCodeUploadedFileName);
                if (!Strings.isNullOrEmpty(fileString)) {
                    uploadResult.put(photoPropEntry.getKey(), fileString);
                }
            }
            return uploadResult;
        }
    }
}
