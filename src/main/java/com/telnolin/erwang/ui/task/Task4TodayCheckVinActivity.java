/*
 * Lets the user photograph the vehicle for one item of a task list, upload the photo with the
 * current location, register the returned id with SpottestUploader, and then open the screen for
 * the next item. onCreate reads the intent extras into fields and resolves photoProp, whose
 * preference keys and file names hold all per-photo state. A tap either shows the stored photo or
 * captures a new one. SaveImageAsyncTask saves the capture and its callback calls
 * uploadSpotPhotoFile, which sends the file and coordinates and passes the returned id to
 * handleBackgroundCallback. nextStepClicked only moves on once the code file, the stored path and
 * the uploadRes flag show a completed upload; onResume reloads a finished photo from the same
 * keys.
 */
package com.telnolin.erwang.ui.task;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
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
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Click handlers, the upload callback and the uploader callback share state through the fields
 * below and through the TaskPhotoPrefs keys named by photoProp.
 */
public class Task4TodayCheckVinActivity extends BasicUploadImage1Activity {
    public final static String TAG = Task4TodayCheckVinActivity.class.getSimpleName();

    @BindView(R.id.tx_vehicle_vin)      //VIN
    TextView vinText;
    @BindView(R.id.tx_vehicle_model)    //车型
    TextView modelText;
    @BindView(R.id.iv_camera_shot)      //拍照
    ImageView imageView;

    @BindView(R.id.tv_left_btn)         //无法拍摄
    TextView unShotBtn;
    @BindView(R.id.tv_next)             //下一步
    TextView nextBtn;

    @BindView(R.id.textView3)
    TextView photoDecText;

    /**
     * Each of these comes from the intent extras and is forwarded unchanged to the next screen in
     * nextStepClicked.
     */
    private int spottestTaskId;  //任务ID
    private int spottestdetail_id; //任务详情ID 任务列表item ID
    private int car_id; //车辆Id
    private String chassis; // 底盘
    private String fld_trim; // 车型

    private String tasksString;
    /**
     * Set only by handleBackgroundCallback when the file upload returns a non-empty id;
     * nextStepClicked treats an empty value as a failed upload when no code file exists.
     */
    private String carVinUploadedId = "";

    /**
     * Read from AccountPrefs in onCreate, defaulting to 0, and passed to SpottestUploader.upload.
     */
    private int departType = 0;
    private List<CommSpotCarDetailObj> tasks = null;
    private int currentCode = 0;
    /**
     * Index into tasks of the item shown here; nextStepClicked passes index + 1 so the following
     * screen handles the next item.
     */
    private int currentCodeIndex = 0;
    /**
     * Overwritten from the first uploader result on every registration attempt.
     */
    private String uploadRes = "";
    private String uploadResultMsg = "上传结果失败，请重新拍摄";
    private SpottestUploader uploader = null;
    private CommSpotCarDetailObj currentDetail = null;
    /**
     * Checked in nextStepClicked; false blocks navigation with a location toast.
     */
    private boolean isLocationSuccess = true; // 地址是否获取成功，默认地址获取成功

    /**
     * Resolved in extractIntentExtra from task id, detail id, car id, current code and 0; onResume
     * and the click handlers dereference it, so they rely on the extras having been present.
     */
    private TaskFilesManager.PhotoProp photoProp; //照片相应文件、照片值使用多个标记，统一使用此类维护


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first because extractIntentExtra writes text into its views.
        setContentView(R.layout.activity_task4_check_vin);

        extractIntentExtra();   //获取活动打开时传入的参数，包括任务id等

        departType = AccountPrefs.getInt("account_depart_type", 0);

        // Stored task statuses 4, 5 and 6 hide the cannot-shoot button, leaving capture as the
        // only way forward; a missing status reads as -1 and keeps the button visible.
        int taskStatus = TaskPhotoPrefs.getInt("TaskStatus", -1);
        if (taskStatus == 5
                || taskStatus == 4
                || taskStatus == 6) {
            // 无法拍摄标准照 不可拍 默认是0辆
            unShotBtn.setVisibility(View.GONE);
        }
    }

    /**
     * When the intent has no extras, every field keeps its default and photoProp stays null.
     */
    private void extractIntentExtra() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            //获取任务ID
            spottestTaskId = extras.getInt("ErWangSpottestTaskId");
            //获取任务详情ID
            spottestdetail_id = extras.getInt("SpottestDetailId");
            //获取车辆Id
            car_id = extras.getInt("TaskCarId");
            //获取底盘号
            chassis = extras.getString("TaskCarChassis");
            //获取任务列表，任务长度
            tasksString = extras.getString("TaskListJsonString");
            // An empty task list shows a toast and closes the screen before the list is parsed.
            if (Strings.isNullOrEmpty(tasksString)) {
                ToastUtils.show(getString(R.string.no_task));
                finish();
                return;
            }
            //将车辆列表的json字符串转化为对象
            tasks = GsonUtil.fromJsonStringToList(tasksString, CommSpotCarDetailObj.class);
            //将底盘号设置到显示
            vinText.setText(chassis);
            //获取当前列表项
            currentCodeIndex = extras.getInt("TaskCurrentCodeIndex");
            // A missing index extra reads as 0; the index must lie within the parsed list or get
            // throws.
            currentDetail = tasks.get(currentCodeIndex);
            //获取当前列表项中code
            currentCode = currentDetail.getCode();
            //获取照片属性,保存照片地址，值及其文件夹
            photoProp = TaskFilesManager.getPhotoProp(spottestTaskId, spottestdetail_id, car_id, currentCode, 0);
            //获取车型信息
            fld_trim = extras.getString("TaskFldTrim");
            //设置拍摄标准
            photoDecText.setText(currentDetail.getDesc());
            //设置车型信息
            modelText.setText(fld_trim);
        }
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        // Default action bar style titled with the upload-picture string.
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, getString(R.string.upload_pic));
        return config;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A photo is reloaded only when all three hold: the code file is non-empty, a path is
        // stored, and that file exists; a photo that was saved but never registered leaves no code
        // file and so is not shown again.
        String code = null;
        // 检查code是否存在，若存在，读取code
        if (IOs.fileExisted(photoProp.photoCodeUploadedFileName)) {
            code = IOs.readStringFromFile(photoProp.photoCodeUploadedFileName);
        } else {
            code = "";
        }

        if (!TextUtils.isEmpty(TaskPhotoPrefs.getString(photoProp.pathKeyName, "")) // 检查照片地址在preference中是否存在
                && !TextUtils.isEmpty(code) //检查code是否存在
                && IOs.fileExisted(TaskPhotoPrefs.getString(photoProp.pathKeyName, ""))) { // 检查照片是否存在于手机中
            // Only the preference key and target view are given here, with no save path or bitmap,
            // unlike the capture handlers.
            DataCollect<Bitmap> vinPhotoCollect = new DataCollect<>(null, photoProp.pathKeyName, imageView, null);
            new LoadSaveImageAsyncTask().execute(vinPhotoCollect);  // 加载照片
        }
    }

    /**
     * 点击拍摄底盘照片，拍摄照片
     * @param view
     */
    @OnClick(R.id.iv_camera_shot)
    protected void onTakePictureClicked(View view) {
        // A stored, existing photo opens full screen instead of being retaken; retaking goes
        // through the long press.
        String path = TaskPhotoPrefs.getPref().getString(photoProp.pathKeyName, "");   // 检查版本库中是否有照片地址
        Logger.t(TAG).i(path);
        if (!TextUtils.isEmpty(path) && IOs.fileExisted(path)) {    //地址是否有效
            //展示大图
            Intent intent = new Intent(this, CommonPhotoViewActivity.class);
            intent.putExtra("url", path);
            startActivity(intent);
            return;
        }
        // Location services and the fine-location permission are both checked before capture,
        // since the upload sends coordinates and address.
        if (!Utils.makeSureLoaction()) {   // 检查地址信息
            Utils.showLocationDialog(this);
            return;
        }
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)) { // 检查地址权限
            Utils.showLocationPermissionDialog(this);
            return;
        }

        // 拍照
        final CameraManager cameraMan = CameraManager.getInstance();
        // The current task detail's description is passed to the camera along with the result
        // callback.
        cameraMan.takeVehicleIdPhoto(activityThis, currentDetail.getDesc(),
                new CameraManager.CapturePhotoCallBack() {

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // A null bitmap is ignored, leaving the screen as it was.
                        if (bitmap != null) {
                            // 成功拍照时，返回bitmap
                            DataCollect<Bitmap> collect = new DataCollect<>(photoProp.path, photoProp.pathKeyName, imageView, bitmap);
                            // The upload is chained to the save-completed callback because
                            // uploadSpotPhotoFile reads the photo path from TaskPhotoPrefs under
                            // pathKeyName.
                            collect.callback = new DataCollect.OnMediaSaved() {
                                @Override
                                public void saved(String mediaPath) {
                                    uploadSpotPhotoFile();  // 回调函数，保存圖片并上传
                                }
                            };
                            SaveImageAsyncTask saveImageAsyncTask = new SaveImageAsyncTask();
                            saveImageAsyncTask.execute(collect);    //保存照片
                        }
                    }

                    // A failed capture changes nothing on this screen.
                    @Override
                    public void onFailure(String errReason) {
                    }
                });
    }

    /**
     * 长按底盘照片，直接重新拍照
     * @param view
     * @return
     */
    @OnLongClick(R.id.iv_camera_shot)
    protected boolean onLongClick(View view) {
        // Same capture, save and upload chain as a tap, but without the stored-photo,
        // location-service and permission checks.
        final CameraManager cameraMan = CameraManager.getInstance();
        cameraMan.takeVehicleIdPhoto(activityThis, currentDetail.getDesc(),
                new CameraManager.CapturePhotoCallBack() {

                    @Override
                    public void onSuccess(Bitmap bitmap) {

                        if (bitmap != null) {
                            DataCollect<Bitmap> collect = new DataCollect<>(photoProp.path, photoProp.pathKeyName, imageView, bitmap);
                            collect.callback = new DataCollect.OnMediaSaved() {
                                @Override
                                public void saved(String mediaPath) {
                                    uploadSpotPhotoFile();
                                }
                            };
                            SaveImageAsyncTask saveImageAsyncTask = new SaveImageAsyncTask();
                            saveImageAsyncTask.execute(collect);
                        }
                    }

                    @Override
                    public void onFailure(String reason) {
                    }
                });
        // Returning true consumes the long press, so the tap handler does not also run.
        return true;
    }

    // 点击下一步
    @OnClick(R.id.tv_next)
    protected void nextStepClicked(View view) {
        // Navigation proceeds only if location, photo and upload checks all pass; each failure
        // shows its own toast and stays on this screen.
        if (!isLocationSuccess) {
            ToastUtils.show(getString(R.string.location_failed_check_permission));
            // 如果地址获取失败，检查地址权限
            return;
        }
        String code = null;
        if (IOs.fileExisted(photoProp.photoCodeUploadedFileName)) {
            //如果codeFile存在，读取code
            code = IOs.readStringFromFile(photoProp.photoCodeUploadedFileName);
        } else {
            code = "";
        }
        // With no code file, a missing stored path means no photo was taken, and a stored path
        // without carVinUploadedId means the file upload failed; when a code file exists, both
        // checks are skipped.
        if ((Strings.isNullOrEmpty(code))) {    // 检查code是否为空
            if (TextUtils.isEmpty(TaskPhotoPrefs.getPref().getString(photoProp.pathKeyName, ""))) {
                // 检查版本库中是否保存有照片地址，没有保存则未拍照
                ToastUtils.show(getString(R.string.please_take_photo));
                return;
            } else if (Strings.isNullOrEmpty(carVinUploadedId)) {
                // 检查是否有底盘照上传id，沒有 上传失败，请重新拍摄
                ToastUtils.show(getString(R.string.upload_failed_take_again));
                return;
            }
        }

        // The registration result flag must be true; for example, a photo whose file upload
        // returned an id but whose registration failed has had this key removed, so getBoolean
        // returns the default false.
        if (TaskPhotoPrefs.getBoolean(photoProp.uploadRes, false) == false) { // 检查照片版本库中是否有有效上传
            // 如果没有，上传失败，请重新拍摄
            ToastUtils.show(getString(R.string.upload_failed_take_again));
            return;
        }

        // The same extras are passed on with the index advanced by one, so the next screen reads
        // the next task item.
        Map extraMap = new HashMap(); //准备下一个页面需要的数据
        extraMap.putAll(ImmutableMap.of("ErWangSpottestTaskId", spottestTaskId,
                "SpottestDetailId", spottestdetail_id,
                "TaskListJsonString", tasksString,
                "TaskCarId", car_id,
                "TaskCurrentCodeIndex", currentCodeIndex + 1));
        extraMap.put("TaskFldTrim", fld_trim);
        extraMap.put("TaskCarChassis", chassis);

        // No next item exists when size < index + 2; with three tasks and index 2, 3 < 4 returns
        // to the vehicle task list, while index 1 gives 3 < 3, false, and opens item 2.
        if (tasks.size() < (currentCodeIndex + 1 + 1)) {    // 下一个index不在列表中
            // 返回车辆列表
            gotoActivity(Task3VehicleTasksActivity.class, extraMap);
        } else {
            CommSpotCarDetailObj nextTask = tasks.get(currentCodeIndex + 1); // 提取下一个index内容
            int nextCode = nextTask.getCode();
            // Code 1 opens the video screen, codes 2 and 3 the single-photo screen, and every
            // other code the multi-photo screen.
            switch (nextCode) { //根据不同code 进入不同活动
                case 1:
                    gotoActivity(Task10UploadVideoActivity.class, extraMap);
                    break;
                case 2:
                case 3:
                    gotoActivity(Task8UploadSinglePhotoActivity.class, extraMap);
                    break;
                default:
                    gotoActivity(Task7UploadPhotosActivity.class, extraMap);
                    break;
            }
        }
    }

    /**
     * 上传底盘照片
     */
    private void uploadSpotPhotoFile() {
        DBLocationManager locatioMan = DBLocationManager.getInstance(this); //准备地址
        // The located address is shown as a toast before the location check runs.
        ToastUtils.show(this, locatioMan.getLocatedAddress());

        // If the last location is not valid, the saved photo folder is deleted, the stored path is
        // removed and the placeholder image returns, so the next tap captures again instead of
        // showing the old photo.
        if (!Utils.checkLocation(this)) {  //判断保存照片前，最后一次地址信息是否有效
            ToastUtils.show(activityThis, getString(R.string.location_failed_check_permission));
            new DelMediaFileAsyncTaskUtil().execute(photoProp.videoFolder);
            TaskPhotoPrefs.removeKey(photoProp.pathKeyName);
            imageView.setImageResource(R.drawable.img_vin_photo);
            return;
        }
        // Every outcome below reaches handleBackgroundCallback, which closes this loading dialog.
        Utils.showLoadingDialog(Task4TodayCheckVinActivity.this
                , getString(R.string.uploading_pic_dialog)
                , true);
        // The saved photo's path is read back from TaskPhotoPrefs; it is turned into a multipart
        // part and its bare file name is sent along with latitude, longitude and address.
        String strFile = TaskPhotoPrefs.getPref().getString(photoProp.pathKeyName, "");//获取照片地址
        try {
            //上传照片至服务器
            RetrofitService.uploadFileAndLocations(
                    IOs.createMultipartBodyPartFromFile(strFile)    //照片地址变为照片字节流
                    , locatioMan.getLatitude()
                    , locatioMan.getLongitude()
                    , locatioMan.getLocatedAddress()
                    , FilenameUtils.getName(strFile)// 返回文件名
                    , new Callback<Response2_6_7_UploadPicWithoutPosition>() {
                        @Override
                        public void onResponse(Call<Response2_6_7_UploadPicWithoutPosition> call,
                                               Response<Response2_6_7_UploadPicWithoutPosition> response) {
                            // A response outside the HTTP success range takes the cleanup path,
                            // with no id.
                            if (!response.isSuccessful()) {
                                // 服务器请求未完成
                                ToastUtils.show(activityThis, getString(R.string.error_server_interface_exception));
                                MobclickAgent.onEvent(Task4TodayCheckVinActivity.this, getString(R.string.ew_car_take_photo_vin_service_error));
                                handleBackgroundCallback(null);
                            } else {
                                // 服务器请求完成
                                Response2_6_7_UploadPicWithoutPosition res = response.body();
                                // Result 0 means the file was accepted: uploadState and uploadId
                                // are stored first, then the returned value is passed on as the id
                                // to register.
                                if (res.getResult() == 0) {
                                    TaskPhotoPrefs.putKeysAndValues(ImmutableMap
                                            .of(photoProp.uploadState, true,
                                                    photoProp.uploadId, res.getValue()));   //进行上传成功的标记
                                    handleBackgroundCallback(res.getValue());   //拿到返回图片url，开始发送到服务器
                                    MobclickAgent.onEvent(Task4TodayCheckVinActivity.this, getString(R.string.ew_car_take_photo_vin_pic_upload_success));
                                } else {
                                    // 照片上传失败
                                    MobclickAgent.onEvent(Task4TodayCheckVinActivity.this, getString(R.string.upload_pic_failed));
                                    // Any other result shows the server's message and cleans up.
                                    ToastUtils.show(res.getMsg());
                                    handleBackgroundCallback(null);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Response2_6_7_UploadPicWithoutPosition> call, Throwable t) {
                            // Timeouts and connection errors show the network toast; other runtime
                            // exceptions only send an analytics event; every failure then cleans
                            // up with no id.
                            if (t instanceof SocketTimeoutException) {
                                ToastUtils.show(activityThis, getString(R.string.upload_task_failed_check_network));
                                MobclickAgent.onEvent(Task4TodayCheckVinActivity.this, getString(R.string.ew_car_take_photo_vin_timeout_ex));
                            } else if (t instanceof ConnectException) {
                                ToastUtils.show(activityThis, getString(R.string.upload_task_failed_check_network));
                                MobclickAgent.onEvent(Task4TodayCheckVinActivity.this, getString(R.string.ew_car_take_photo_vin_connect_ex));
                            } else if (t instanceof RuntimeException) {
                                MobclickAgent.onEvent(Task4TodayCheckVinActivity.this, getString(R.string.ew_car_take_photo_vin_runtime_ex));
                            }
                            handleBackgroundCallback(null);
                            MobclickAgent.onEvent(Task4TodayCheckVinActivity.this, getString(R.string.upload_pic_failed_on_failure));
                        }
                    });
        } catch (Exception ex) {
            // 上传失败
            handleBackgroundCallback(null);
            // Reached when building or sending the request throws; cleanup has already run through
            // handleBackgroundCallback(null).
            MobclickAgent.onEvent(Task4TodayCheckVinActivity.this, getString(R.string.upload_pic_failed));
        }
    }

    /**
     * 处理返回内容
     * @param id 当id不为null时，将图片和path一起传递给服务器，否则删除照片文件
     */
    private void handleBackgroundCallback(String id) {
        // A null or empty id takes the cleanup branch at the end; otherwise the id is stored and
        // registered against the task's spot photo.
        if (!Strings.isNullOrEmpty(id)) {
            // Stored before registering, so nextStepClicked sees a file upload even if
            // registration later fails.
            carVinUploadedId = id;
            SpottestUploader.Params carVin = new SpottestUploader.Params();
            carVin.spottestPhotoId = currentDetail.getSpotphoto_id();
            carVin.value = carVinUploadedId;
            carVin.autoChassis = "";
            // The code file name is handed to the uploader; onResume and nextStepClicked later
            // read the code back from that file.
            carVin.photoCodeUploadedFileName = photoProp.photoCodeUploadedFileName;
            uploader = new SpottestUploader();
            // Exactly one parameter is sent, so the callback reads its result at index 0.
            uploader.upload(Arrays.asList(carVin), departType,
                    new SpottestUploader.SpottestUploaderCallback() {
                        @Override
                        public void onResult(List<SpottestUploader.Params> uploadedSpotPhotoRes) {
                            uploadRes = uploadedSpotPhotoRes.get(0).uploadResult; //上传结果
                            // The success flag is saved under photoProp.uploadRes, which
                            // nextStepClicked requires to be true.
                            TaskPhotoPrefs.putValue(photoProp.uploadRes, uploadedSpotPhotoRes.get(0).uploadSucceed); //将上传的返回值保存起来，以便获取上传结果
                            uploadResultMsg = uploadedSpotPhotoRes.get(0).upload_result_msg;
                            if (!TextUtils.isEmpty(uploadResultMsg)) {
                                Log.d(TAG + " uploadResultMag = ", uploadResultMsg);
                            }
                            Log.d(TAG + " uploadRes = ", uploadRes);
                            Utils.dissLoadingDialog();  //关闭 上传中对话框
                            // On success the saved photo is loaded from its stored path into the
                            // image view.
                            if (uploadedSpotPhotoRes.get(0).uploadSucceed) { //根据上传结果进行标记
                                MobclickAgent.onEvent(Task4TodayCheckVinActivity.this, getString(R.string.ew_car_take_photo_vin_upload_id_success));
                                imageView.setImageBitmap(IOs.getBitmapFromFile(TaskPhotoPrefs.getString(photoProp.pathKeyName, "")));
                                //设置照片到当前展示
                            } else {
                                // A failure analytics event is sent on this failure branch.
                                MobclickAgent.onEvent(Task4TodayCheckVinActivity.this, getString(R.string.upload_pic_failed));
                                // On failure the result key, the photo folder and the stored path
                                // are all cleared, so the screen returns to its untaken state and
                                // nextStepClicked reports a failed upload.
                                TaskPhotoPrefs.removeKey(photoProp.uploadRes); //上传失败，删除上传结果
                                Logger.t(TAG).i(photoProp.videoFolder);
                                new DelMediaFileAsyncTaskUtil().execute(photoProp.videoFolder);//在本地删除照片文件
                                TaskPhotoPrefs.removeKey(photoProp.pathKeyName);//在保存地址中 删除照片地址
                                imageView.setImageResource(R.drawable.img_vin_photo);//设置照片到展示为照相机按钮
                            }
                        }
                    });
        } else {
            //关闭dialog
            Utils.dissLoadingDialog();
            // 使用后台任务删除
            new DelMediaFileAsyncTaskUtil().execute(photoProp.videoFolder);
            // Clearing the stored path makes the next tap capture a new photo instead of opening
            // the old one.
            TaskPhotoPrefs.removeKey(photoProp.pathKeyName);
            imageView.setImageResource(R.drawable.img_vin_photo);
        }
    }

    @OnClick(R.id.tv_left_btn)
    //点击无法拍摄
    protected void nextReportFaultClicked(View view) {
        // Flag 0 and IS_RETAKE false are passed to the reason screen. When that screen succeeds it
        // posts event EW_CAR_TAKE_PHOTO, and this activity then closes.
        gotoActivity(Task5UncapturableReasonActivity.class, ImmutableMap.of(
                "ErWangSpottestTaskId", spottestTaskId,
                "SpottestDetailId", spottestdetail_id,
                "Flag", 0,
                "IS_RETAKE", false));
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventModel event) {
        switch (event.getCode()) {
            // EW_CAR_TAKE_PHOTO is sent once the cannot-shoot report finishes; this page closes so
            // that going back skips it.
            case E.EventBusFinishActivityCode.EW_CAR_TAKE_PHOTO: { //无法拍摄成功后的回调，关闭当前页面
                finish();
                break;
            }
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Needed so onEventBusCome receives the EW_CAR_TAKE_PHOTO close event.
        return true;
    }

}
