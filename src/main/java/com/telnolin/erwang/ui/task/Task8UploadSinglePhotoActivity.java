/*
 * Shows one check item of a vehicle inspection task as a single photo. The intent gives the task
 * ids, chassis, model and a JSON list of check items, and an index picks the current item. A tap
 * takes a photo, or opens the saved one in a viewer. After the photo is saved, it is uploaded with
 * the current location, and the returned media id is sent as the check result through
 * SpottestUploader. Next step proceeds once that chain has filled photoUploadedId and
 * photoUploadedRes, or once this code's uploaded-record file is non-empty. It then opens the
 * screen that fits the next item's code, with the same extras and the index plus one.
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
import com.telnolin.erwang.log.SLog;
import com.telnolin.erwang.network.Response.CommSpotCarDetailObj;
import com.telnolin.erwang.network.Response.Response2_6_7_UploadPicWithoutPosition;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.basic.BasicUploadImage1Activity;
import com.telnolin.erwang.ui.common.CommonPhotoViewActivity;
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
import retrofit2.Callback;
import retrofit2.Response;

public class Task8UploadSinglePhotoActivity extends BasicUploadImage1Activity {
    public static final String TAG = "Task8UploadSinglePhotoActivity";
    @BindView(R.id.tx_vehicle_vin) TextView vinText;       //车架号显示
    @BindView(R.id.tx_vehicle_model) TextView modelText;     // 车型显示
    @BindView(R.id.iv_camera_shot) ImageView imageView;   //拍照图片显示区
    @BindView(R.id.tv_left_btn) TextView unShotBtn;
    @BindView(R.id.tv_next) TextView nextBtn;             //下一步按钮

    @BindView(R.id.tv_code_title) TextView codeTitle;       //当前code的标题显示
    @BindView(R.id.tv_code_content) TextView codeContent;   // 当前code的标题内容

    //for intent data
    private String chassis;      //送检车辆的车架号
    private int car_id;          // 点检车辆的Id
    private int spottestTaskId;     // 点检任务Id（照片属性按此生成）
    private int spottestdetail_id;       // 点检任务详情Id
    private String tasksString;     //送检车辆的任务列表
    private int currentCodeIndex;       //当前点检任务的点检内容（Code索引）

    /**
     * Read from TaskPhotoPrefs in onCreate, with a default of 0, and passed to SpottestUploader
     * with each result upload.
     */
    private int departType = 0;
    private List<CommSpotCarDetailObj> tasks = null;        //任务列表
    /**
     * Computed from the task id, detail id, car id and current code. These four values decide
     * which prefs key (pathKeyName) holds the photo path and which record file
     * (photoCodeUploadedFileName) nextStepClicked reads.
     */
    private TaskFilesManager.PhotoProp photoProp;       //拍摄照片的属性

    //currentDetail & currentCode reference to current taskPhoto
    private int currentCode = 0;        //当前点检任务的点检内容（Code）
    /**
     * Set by handleBackgroundCallback once the photo upload returns a media id. It is cleared at
     * the start of every upload, so a retake must succeed again before next step passes.
     */
    private String photoUploadedId = "";        //已上传照片的ID

    /**
     * Filled asynchronously from the first entry SpottestUploader reports. It stays empty until
     * that callback runs, so nextStepClicked can refuse even after the photo upload itself
     * succeeded.
     */
    private String photoUploadedRes = "";       //已上传照片上传结果
    private String fld_trim = "";       //车型
    private SpottestUploader uploader = null;       //点检结果上传器
    private CommSpotCarDetailObj currentDetail = null;      //当前点检详情

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task8_upload_single_photo);
        extractIntentExtra();

        // When the key is missing, the default of 0 is used.
        departType = TaskPhotoPrefs.getInt("DepartmentType", 0);
    }

    private void extractIntentExtra() {     //提取意图信息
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

            // Bundle.getInt returns 0 when the key is absent, so a missing index selects the first
            // item. An index at or beyond the list size throws in tasks.get.
            currentCodeIndex = bundle.getInt("TaskCurrentCodeIndex");        //当前地索引
            currentDetail = tasks.get(currentCodeIndex);
            currentCode = currentDetail.getCode();
            // These props are what tie this screen to the saved photo and upload record of this
            // exact task, detail, car and code.
            photoProp = TaskFilesManager.getPhotoProp(spottestTaskId, spottestdetail_id, car_id, currentCode, 0);
            codeTitle.setText(currentDetail.getDesc());

            fld_trim = bundle.getString("TaskFldTrim");
            modelText.setText(fld_trim);
            SLog.log(SLog.CAR_PHOTOGRAPH, TAG + "->extractIntentExtra(),photoProp = " + photoProp.toString());
        }
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        final CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "上传照片");
        return config;
    }

    @Override
    protected void onResume() {     //按偏好库中保存的路径加载拍摄的照片
        super.onResume();
        // Runs on every resume, including returns from the camera or the photo viewer. This
        // DataCollect gets no file path and no bitmap, only the prefs key and the ImageView to
        // fill.
        DataCollect dataCollect = new DataCollect<>(null, photoProp.pathKeyName, imageView, null);
        new LoadSaveImageAsyncTask().execute(dataCollect);
    }

    @OnClick(R.id.iv_camera_shot)
    protected void onTakePictureClicked(final View view) {      //已拍摄则查看照片，否则拍照
        // A non-empty stored path means a photo already exists for this item, so a tap opens the
        // viewer instead of the camera. A long press is the way to retake.
        String filePath = TaskPhotoPrefs.getPref().getString(photoProp.pathKeyName, "");        //取出文件路径

        if (!TextUtils.isEmpty(filePath)) {
            Intent intent = new Intent(this, CommonPhotoViewActivity.class);
            intent.putExtra("url", filePath);
            startActivity(intent);
            return;
        }
        // The item description is passed to the camera. A null bitmap on success is ignored
        // without any message.
        CameraManager.getInstance().takeVehicleIdPhoto(activityThis, currentDetail.getDesc(), new CameraManager.CapturePhotoCallBack() {
            @Override public void onSuccess(final Bitmap bitmap) {
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);        //展示拍摄的图片
                    final DataCollect dataCollect = new DataCollect<>(photoProp.path, photoProp.pathKeyName, imageView, bitmap);
                    // The upload starts only from the save callback, after SaveImageAsyncTask has
                    // handled the photo, because uploadSpotPhotoFile reads the file path from
                    // prefs under the same key.
                    dataCollect.callback = new DataCollect.OnMediaSaved() {
                        @Override public void saved(String filePath) {
                            uploadSpotPhotoFile();      //保存后，上传到服务端
                        }
                    };

                    new SaveImageAsyncTask().execute(dataCollect);
                }
            }

            @Override public void onFailure(String message) {
                ToastUtils.show(activityThis, "拍照失败。");
            }
        });
    }

    @OnLongClick(R.id.iv_camera_shot)
    protected boolean onLongClick(View view) {     //长按重新拍照
        // Runs the same capture, save and upload chain as a tap, but skips the check for an
        // existing photo. The new shot is saved under the same path and key.
        CameraManager.getInstance().takeVehicleIdPhoto(activityThis, currentDetail.getDesc(), new CameraManager.CapturePhotoCallBack() {
            @Override public void onSuccess(final Bitmap bitmap) {
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);        //展示拍摄的图片
                    final DataCollect dataCollect = new DataCollect<>(photoProp.path, photoProp.pathKeyName, imageView, bitmap);
                    dataCollect.callback = new DataCollect.OnMediaSaved() {
                        @Override public void saved(String filePath) {
                            uploadSpotPhotoFile();      //保存后，上传到服务端
                        }
                    };
                    new SaveImageAsyncTask().execute(dataCollect);
                }
            }

            @Override public void onFailure(String message) {
                ToastUtils.show(activityThis, "拍照失败。");
            }
        });

        // Returning true consumes the long press, so the click handler does not fire as well.
        return true;
    }

    /**
     *     下一步按钮
     */
    @OnClick(R.id.tv_next)
    protected void nextStepClicked(View view) {
        SLog.log(SLog.CAR_PHOTOGRAPH, TAG + "->nextStepClicked(),photoProp = " + photoProp.toString());
        // A non-empty record file for this code skips every check. Otherwise the photo path,
        // upload id and upload result must all be present. They are tested in that order, so the
        // message names the first missing step.
        if (Strings.isNullOrEmpty(IOs.readStringFromFile(photoProp.photoCodeUploadedFileName))) {        // 读取已上传照片的记录
            String filePath = TaskPhotoPrefs.getPref().getString(photoProp.pathKeyName, "");
            SLog.log(SLog.CAR_PHOTOGRAPH, TAG + "->nextStepClicked(),filePath = " + filePath
                    + ",\nphotoUploadedId=" + photoUploadedId + ",\nphotoUploadedRes=" + photoUploadedRes);

            if (TextUtils.isEmpty(filePath)) {      //路径为空
                ToastUtils.show(activityThis, "请先拍照。");
                return;
            }
            if (Strings.isNullOrEmpty(photoUploadedId)) {       //上传照片ID为空，则需要重新拍摄
                ToastUtils.show(this, "上传照片文件失败，请重新拍摄。");
                return;
            }
            if (Strings.isNullOrEmpty(photoUploadedRes)) {      //上传照片结果为空，则需要重新拍摄
                ToastUtils.show(this, "上传照片结果失败，请重新拍摄");
                return;
            }
        }

        // fld_trim and chassis are added with put afterwards, because ImmutableMap.of throws on
        // null values and both come from getString, which can return null.
        Map<String, Object> extraMap = new HashMap<>();
        extraMap.putAll(ImmutableMap.of(
                "ErWangSpottestTaskId", spottestTaskId,     // 点检ID
                "SpottestDetailId", spottestdetail_id,      // 点检详情ID
                "TaskListJsonString", tasksString,          // 任务列表
                "TaskCarId", car_id,                        // 点检车辆ID
                "TaskCurrentCodeIndex", currentCodeIndex + 1));         //准备进行 currentCodeIndex + 1 的任务详情点检
        extraMap.put("TaskFldTrim", fld_trim);
        extraMap.put("TaskCarChassis", chassis);            //车架号

        final int nextTaskIndex = currentCodeIndex + 1;
        // Example with 3 items: at currentCodeIndex 2, nextTaskIndex is 3 and 3 < 4 holds, so the
        // task list opens. At index 1, 3 < 3 fails, so item 2's code picks the screen: 1, then 2
        // or 3, then any other code.
        if (tasks.size() < nextTaskIndex + 1) {     //任务全部完成了，跳转任务列表
            gotoActivity(Task3VehicleTasksActivity.class, extraMap);
        } else {
            int nextCode = tasks.get(nextTaskIndex).getCode();
            if (nextCode == 1) {     //视频录制
                gotoActivity(Task10UploadVideoActivity.class, extraMap);
            } else if (nextCode == 2 || nextCode == 3) {      //单张拍照
                gotoActivity(Task8UploadSinglePhotoActivity.class, extraMap);
            } else {                                                //多张拍照
                gotoActivity(Task7UploadPhotosActivity.class, extraMap);
            }
        }

    }

    /**  点检时，上传照片*/
    private void uploadSpotPhotoFile() {
        // Both values are cleared first, so a failed upload after a retake cannot leave the
        // previous photo's id and result to pass nextStepClicked.
        photoUploadedId = "";
        photoUploadedRes = "";
        final DBLocationManager dbLocationManager = DBLocationManager.getInstance(this);
        // Without a location fix nothing is sent and the user must shoot again, because the upload
        // call needs the latitude, longitude and address.
        if (!dbLocationManager.checkLocationAcquired()) {
            ToastUtils.show(activityThis, "定位失败，请确定定位权限已开，并重新拍摄");
            return;
        }

        final String filePath = TaskPhotoPrefs.getPref().getString(photoProp.pathKeyName, "");
        SLog.log(SLog.CAR_PHOTOGRAPH, TAG + "->uploadSpotPhotoFile(),filePath = " + filePath);

        try {
            // The multipart file, coordinates, address and the file's base name go in one call.
            // Any exception while preparing or sending is handled by the catch below the same way
            // as a failed response.
            RetrofitService.uploadFileAndLocations(
                    IOs.createMultipartBodyPartFromFile(filePath),
                    dbLocationManager.getLatitude(),
                    dbLocationManager.getLongitude(),
                    dbLocationManager.getLocatedAddress(),
                    FilenameUtils.getName(filePath),
                    new Callback<Response2_6_7_UploadPicWithoutPosition>() {
                        @Override
                        public void onResponse(Call<Response2_6_7_UploadPicWithoutPosition> call,
                                               Response<Response2_6_7_UploadPicWithoutPosition> response) {
                            SLog.log(SLog.CAR_PHOTOGRAPH, TAG + "->uploadSpotPhotoFile()->onResponse(),code=："
                                    + response.code() + ",\n message = " + response.message());
                            if (!response.isSuccessful()) {
                                ToastUtils.show(activityThis, "上传照片错误:" + response.code());
                                // Every exit path removes the pending showProgressDialogRunnable
                                // and dismisses the dialog, so the progress indicator closes
                                // however the request ends.
                                mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                                dismissProgressDialog();
                                return;
                            }

                            final Response2_6_7_UploadPicWithoutPosition result = response.body();
                            // A result code other than 0 counts as a failure, just like an empty
                            // body. handleBackgroundCallback(null) then does nothing, which leaves
                            // photoUploadedId empty.
                            if (result == null || result.getResult() != 0) {
                                Logger.e("上传照片出错。result is null.");
                                ToastUtils.show(activityThis, "上传照片出错:" + (result == null ? "无信息" : result.getMsg()));
                                mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                                dismissProgressDialog();

                                handleBackgroundCallback(null);
                                return;
                            }
                            if (result.getValue() != null) {
                                // Stores the uploaded flag and the server id in prefs under the
                                // keys given by photoProp.
                                TaskPhotoPrefs.putKeysAndValues(ImmutableMap.of(photoProp.uploadState, true, photoProp.uploadId, result.getValue()));
                            }
                            handleBackgroundCallback(result.getValue());
                            mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                            dismissProgressDialog();
                        }

                        @Override
                        public void onFailure(Call<Response2_6_7_UploadPicWithoutPosition> call, Throwable t) {
                            SLog.log(SLog.CAR_PHOTOGRAPH, TAG + "->uploadSpotPhotoFile()->onFailure(),Throwable=："
                                    + t.getLocalizedMessage());
                            Logger.e(t, "上传照片出错。");
                            ToastUtils.show(activityThis, "上传失败，请重新拍照" + t.getLocalizedMessage());
                            handleBackgroundCallback(null);
                            mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                            dismissProgressDialog();
                        }
                    });

        } catch (Exception e) {
            SLog.log(SLog.CAR_PHOTOGRAPH, TAG + "->uploadSpotPhotoFile(),Exception=："
                    + e.getLocalizedMessage());
            Logger.e(e, "上传照片出错。");
            ToastUtils.show(activityThis, "上传照片出错:" + e.getLocalizedMessage());
            handleBackgroundCallback(null);
            mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
            dismissProgressDialog();
        }

    }

    /**
     * 上传点检结果
     * @param photoMediaId      已上传照片的ID
     */
    private void handleBackgroundCallback(String photoMediaId) {
        // A null or empty id returns at once. That leaves photoUploadedId empty, so
        // nextStepClicked keeps asking for a retake.
        if (!Strings.isNullOrEmpty(photoMediaId)) {
            photoUploadedId = photoMediaId;
            // Builds exactly one Params: the item's spot photo id, the media id as the value, and
            // the record file name that nextStepClicked checks.
            SpottestUploader.Params params = new SpottestUploader.Params();
            params.spottestPhotoId = currentDetail.getSpotphoto_id();
            params.value = photoUploadedId;
            params.photoCodeUploadedFileName = photoProp.photoCodeUploadedFileName;
            SLog.log(SLog.CAR_PHOTOGRAPH, TAG + "->handleBackgroundCallback(),params:" + params.toString());

            // A new uploader is created on every call, and the field keeps only the latest one.
            uploader = new SpottestUploader();
            uploader.upload(Arrays.asList(params), departType, new SpottestUploader.SpottestUploaderCallback() {
                @Override
                public void onResult(List<SpottestUploader.Params> params) {
                    SLog.log(SLog.CAR_PHOTOGRAPH, TAG + "->handleBackgroundCallback()->onResult(),params=："
                            + params.toString());
                    // Only the first entry is read, matching the single Params sent above.
                    photoUploadedRes = params.get(0).uploadResult;
                }
            });
        }
    }
}
