/*
 * Records a short storefront video, uploads it with a located address and coordinates, and then
 * submits the stored photo and video ids to finish a registration step. onResume starts location
 * updates that fill the address, city code and coordinates, and onPause stops them. The finish
 * button uploads only once a video path exists and those fields are filled. The video path and its
 * first frame are kept across launches through Prefs and the image tasks. A successful upload goes
 * through handleBackgroundCallback into uploadInfo, and that reply decides whether
 * Agency01RegisterCheckingActivity opens.
 */
package com.telnolin.erwang.ui.agency;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.telnolin.erwang.R;
import com.telnolin.erwang.camera.CameraManager;
import com.telnolin.erwang.location.CytLocationManager;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.Response2_6_7_UploadPicWithoutPosition;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BasicUploadImageActivity;
import com.telnolin.erwang.ui.common.CommonLookExampleActivity;
import com.telnolin.erwang.ui.common.CommonVidioPlayerACtivity;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Agency42Takevideo1Activity<T> extends BasicUploadImageActivity<T> {
    //门店视频
    private static final String StoreFrontDoorVideoFirstFrame = "StoreFrontDoorVideoFirstFrame.JPEG";
    private static final String StoreFrontDoorVideoFirstFramePath = "StoreFrontDoorVideoFirstFramePath";
    private static final String StoreFrontDoorVideo = "StoreFrontDoorVideo";
    /**
     * Prefs key for the last recorded video path. It is written after each recording and read in
     * onCreate, so the video is still there after a restart.
     */
    private static final String StoreFrontDoorVideoPath = "StoreFrontDoorVideoPath";
    @BindView(R.id.iv_take_vedio) ImageView imageView;
    @BindView(R.id.locatedAddress) TextView locatedTextView;
    @BindView(R.id.action_title) TextView titleTextView;//标题

    /**
     * Set only by the location listener and reset to empty in each onResume. The finish button
     * treats an empty address or areaId as still locating.
     */
    private String locatedAddress = "";
    private String displayAddress = "";
    private String areaId = "";
    /**
     * Both coordinates start at INVAlID_LOCATION_VALUE and go back to it in each onResume, where
     * they stay until a fix with an address arrives.
     */
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    /**
     * Marks a coordinate that has not arrived yet. The finish check compares against it with ==,
     * so the fields must be reset to exactly this value.
     */
    private static final double INVAlID_LOCATION_VALUE = Double.MIN_VALUE;

    /**
     * Path of the recorded video as returned by CameraManager. Null or empty means nothing has
     * been recorded, and then a tap on the image records instead of playing.
     */
    private String vedioPath = null;
    /**
     * Override of the base class hook for the upload progress dialog's message; the title hook
     * follows.
     */
    @Override
    protected String getProgressDialogMessage() {
        return "上传视频中，请稍候...";
    }

    @Override
    protected String getProgressDialogTitle() {
        return "上传视频中";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang10_register_step5_upload_store_video);
        titleTextView.setText("拍摄门店视频");
        // At startup the task gets the frame key and file name but a null bitmap, unlike the
        // recording callbacks, which pass the freshly captured frame to SaveImageAsyncTask.
        DataCollect data = new DataCollect(StoreFrontDoorVideoFirstFramePath,StoreFrontDoorVideoFirstFrame,imageView,null);
        new LoadSaveImageAsyncTask().execute(data);
        // Empty when nothing was recorded before, which makes the first tap record rather than
        // play.
        vedioPath = Prefs.getString(StoreFrontDoorVideoPath,"");

    }

    /**
     * A long press always records a new video, even when one exists. Returning true consumes the
     * press, so onClick does not also fire.
     */
    @OnLongClick(R.id.iv_take_vedio)
    protected boolean onLongClick(View v){
        CameraManager.getInstance().takeShortVideo(this, new CameraManager.CaptureShortVideoCallBack() {
            public void onFrameCatched(List<Bitmap> frameCatched) {

            }

            @Override
            public void onSuccess(String url, Bitmap image) {
                // The preview changes only when the camera returned a frame, but the save task and
                // the stored path are updated either way.
                if(image != null){
                    imageView.setImageBitmap(image);
                }
                DataCollect d = new DataCollect(StoreFrontDoorVideoFirstFramePath,StoreFrontDoorVideoFirstFrame,imageView,image);
                new SaveImageAsyncTask().execute(d);
                // Stored so a later onCreate restores this recording; setting the field switches
                // the next tap to playback.
                Prefs.putValue(StoreFrontDoorVideoPath,url);
                vedioPath = url;
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.show(Agency42Takevideo1Activity.this,"拍摄出错~");
            }
        });
        return true;
    }
    /**
     * One handler for the four bound views, branching on the view id.
     */
    @OnClick({R.id.iv_take_vedio,R.id.btn_finish,R.id.textView2,R.id.action_back})
    protected void onClick(View v){
        switch (v.getId()){
            case R.id.action_back:
                onBackPressed();
                break;
            case R.id.iv_take_vedio:
                //预览视频
                if(!TextUtils.isEmpty(vedioPath)){
                    Intent intent = new Intent(this,CommonVidioPlayerACtivity.class);
                    intent.putExtra("url",vedioPath);
                    startActivity(intent);
                    ToastUtils.show(activityThis,"即将播放, 长按重新拍摄。");
                }else {
                    CameraManager.getInstance().takeShortVideo(Agency42Takevideo1Activity.this, new CameraManager.CaptureShortVideoCallBack() {
                        public void onFrameCatched(List<Bitmap> frameCatched) {

                        }

                        @Override
                        public void onSuccess(String url, Bitmap image) {
                            if(image != null){
                                imageView.setImageBitmap(image);
                            }
                            DataCollect d = new DataCollect(StoreFrontDoorVideoFirstFramePath,StoreFrontDoorVideoFirstFrame,imageView,image);
                            new SaveImageAsyncTask().execute(d);
                            Prefs.putValue(StoreFrontDoorVideoPath,url);
                            vedioPath = url;
                        }

                        @Override
                        public void onFailure(String msg) {
                            ToastUtils.show(Agency42Takevideo1Activity.this,"拍摄出错~");
                        }
                    });
                }

                break;
            case R.id.textView2:
                Intent intent = new Intent(Agency42Takevideo1Activity.this, CommonLookExampleActivity.class);
                intent.putExtra(CommonLookExampleActivity.KEY_EXAMPLE_TYPE,1);
                startActivity(intent);
                break;
            case R.id.btn_finish:
                // The guards run in order: a recording, then an address and city code, then
                // coordinates. A failing guard only shows a toast, and the location guards also
                // log an analytics event, so the user taps again once location has arrived.
                if(TextUtils.isEmpty(vedioPath)){
                    ToastUtils.show(this,"请先拍摄");
                }else if(Strings.isNullOrEmpty(locatedAddress) || Strings.isNullOrEmpty(areaId)){
                    ToastUtils.show(this,"正在定位地址，请稍候。。。");
                    MobclickAgent.onEvent(this,getString(R.string.dist_store_video_location_address_failed));
                }else if(longitude == INVAlID_LOCATION_VALUE || longitude == INVAlID_LOCATION_VALUE){
                    ToastUtils.show(this,"正在获取经纬度，请稍候。。。");
                    MobclickAgent.onEvent(this,getString(R.string.dist_store_video_location_latitude_longitude_failed));
                }else {
                    // The dialog is posted with a 500 ms delay, so it appears only if the upload
                    // is still running by then. Removing any pending post first keeps repeated
                    // taps from queuing it twice.
                    mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                    mainThreadHandler.postDelayed(showProgressDialogRunnable,500);
                    try {
                        // Any exception from building the part or starting the request lands in
                        // the catch below. That catch calls handleBackgroundCallback(null), which
                        // clears the pending dialog.
                        MultipartBody.Part videoPart = IOs.createMultipartBodyPartFromFile(vedioPath);
                        RetrofitService.uploadFileAndLocations(videoPart,latitude, longitude, locatedAddress,vedioPath, new Callback<Response2_6_7_UploadPicWithoutPosition>() {
                            @Override
                            public void onResponse(Call<Response2_6_7_UploadPicWithoutPosition> call, Response<Response2_6_7_UploadPicWithoutPosition> response) {
                                Response2_6_7_UploadPicWithoutPosition result = response.body();
                                // A body whose value is null still reaches
                                // handleBackgroundCallback, which treats the null id as a failed
                                // upload. Only a non-null id is stored in Prefs for uploadInfo to
                                // send.
                                if(result != null){
                                    if(result.getValue() != null) {
                                        Prefs.putKeysAndValues(ImmutableMap.of("UploadStoreFrontDoorVideoSucceed", true, "UploadStoreFrontDoorVideoSucceedID", result.getValue()));
                                    }
                                    handleBackgroundCallback(result.getValue());
                                }else{
                                    Logger.e("上传照片出错。result is null.");
                                    ToastUtils.show(Agency42Takevideo1Activity.this,"上传照片出错:没有返回结果");
                                    handleBackgroundCallback(null);
                                    MobclickAgent.onEvent(Agency42Takevideo1Activity.this,getString(R.string.dist_store_video_upload_service_error));
                                }
                            }

                            @Override
                            public void onFailure(Call<Response2_6_7_UploadPicWithoutPosition> call, Throwable t) {
                                // Only timeouts, refused connections and runtime exceptions get
                                // their own analytics event; any other failure is just logged and
                                // shown in a toast. Neither of the first two is a
                                // RuntimeException, so the order of the checks does not change
                                // which event fires.
                                if(t instanceof SocketTimeoutException){
                                    MobclickAgent.onEvent(Agency42Takevideo1Activity.this,getString(R.string.dist_store_video_upload_timeout_ex));
                                }else if(t instanceof ConnectException){
                                    MobclickAgent.onEvent(Agency42Takevideo1Activity.this,getString(R.string.dist_store_video_upload_connect_ex));
                                }else if(t instanceof RuntimeException){
                                    MobclickAgent.onEvent(Agency42Takevideo1Activity.this,getString(R.string.dist_store_video_upload_runtime_ex));
                                }
                                mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                                dismissProgressDialog();
                                Logger.e(t,"上传照片出错。");
                                ToastUtils.show(activityThis,"上传失败，请重新拍照");
                                handleBackgroundCallback(null);
                            }
                        });
                    }catch (Exception ex){
                        Logger.e(ex,"上传照片出错。");
                        ToastUtils.show(Agency42Takevideo1Activity.this,"上传照片出错:"+ex.getLocalizedMessage());
                        handleBackgroundCallback(null);
                    }
                }
                break;
        }
    }

    private boolean registerCompany(){
        return uploadInfo();
    }

    /**
     * Ends an upload attempt. A null or empty id dismisses the dialog and shows a failure toast. A
     * real id is saved under the same Prefs keys the upload callback writes, logged as a success
     * event and submitted through registerCompany.
     */
    protected void handleBackgroundCallback(String id) {
        if(Strings.isNullOrEmpty(id)){
            mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
            dismissProgressDialog();
            ToastUtils.show(this,"上传视频失败。");
        }else{
            if(id != null){
                Prefs.putKeysAndValues(ImmutableMap.of("UploadStoreFrontDoorVideoSucceed", true, "UploadStoreFrontDoorVideoSucceedID", id));
            }
            MobclickAgent.onEvent(this,getString(R.string.dist_store_video_upload_success));
            registerCompany();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume discards the previous fix, so the finish button waits for a fresh one.
        // areaId is not reset here, but an empty locatedAddress still blocks the upload.
        latitude = INVAlID_LOCATION_VALUE;
        longitude = INVAlID_LOCATION_VALUE;
        locatedAddress = "";
        displayAddress = "正在获取当前地址";
        CytLocationManager.getInstance().init(this, new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Only the first fix with an address is needed, so updates stop as soon as one
                // arrives.
                if (bdLocation == null || Strings.isNullOrEmpty(bdLocation.getAddrStr())) {
                    return;
                }
                CytLocationManager.getInstance().stop();
                locatedAddress = bdLocation.getAddrStr();
                displayAddress = bdLocation.getAddrStr();
                // The city code fills areaId, which the finish check requires together with the
                // address.
                areaId = bdLocation.getCityCode();
                latitude = bdLocation.getLatitude();
                longitude = bdLocation.getLongitude();
            }
        });
        CytLocationManager.getInstance().start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops updates while the screen is paused; the next onResume registers and starts a new
        // listener.
        CytLocationManager.getInstance().stop();
    }
    /**
     * Sends the stored photo and video ids under AuditId. DepartmentType picks the request: 3
     * sends a parameter map through RetrofitService.uploadInfo, 2 calls filmStore with the same
     * ids, and any other value sends nothing. It always returns true, which registerCompany passes
     * on.
     */
    private boolean uploadInfo(){
        SharedPreferences settings = Prefs.getPref();
        final String auditId = settings.getString("AuditId", "");
        // With Integer.MIN_VALUE as the default, a missing type matches neither branch.
        final int departmentType = TaskPhotoPrefs.getInt("DepartmentType", Integer.MIN_VALUE);
        if(departmentType == 3){
            // Missing ids are read as empty strings and sent that way.
            String photo_id = settings.getString("UploadStoreFrontDoorPhotoSucceedID","");
            String video_id = settings.getString("UploadStoreFrontDoorVideoSucceedID","");
            Map<String, Object> params = new HashMap<>();
            params.put("audit_id", auditId);
            params.put("store_photo", photo_id);
            params.put("store_video", video_id);
            RetrofitService.uploadInfo(params, new Callback<CYTResponse>() {
                @Override
                public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                    mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                    dismissProgressDialog();
                    // Success needs both an HTTP 2xx response and a body result of 0. Anything
                    // else keeps the user on this screen with the server message in a toast.
                    if (response.isSuccessful() && response.body().getResult() == 0) {
                        Intent intent = new Intent(Agency42Takevideo1Activity.this,Agency01RegisterCheckingActivity.class );
                        intent.putExtra("status", "2");
                        // The type 3 branch opens the checking screen with NEW_TASK and CLEAR_TOP,
                        // which clears activities above it if it is already on the stack. The type
                        // 2 branch below opens it without flags.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    } else {
                        Logger.e("门店信息提交失败："+response.message());
                        ToastUtils.show(Agency42Takevideo1Activity.this,"门店信息提交失败："+response.message());
                    }
                }

                @Override
                public void onFailure(Call<CYTResponse> call, Throwable t) {
                    mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                    dismissProgressDialog();
                    Logger.e(t,"门店信息提交失败："+t.getLocalizedMessage());
                    ToastUtils.show(Agency42Takevideo1Activity.this,"门店信息提交失败："+t.getLocalizedMessage());
                }
            });
        }else if(departmentType == 2){
            String photo_id = settings.getString("UploadStoreFrontDoorPhotoSucceedID","");
            String video_id = settings.getString("UploadStoreFrontDoorVideoSucceedID","");
            RetrofitService.filmStore(photo_id,video_id,auditId, new Callback<CYTResponse>() {
                @Override
                public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {
                    mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                    dismissProgressDialog();
                    if (response.isSuccessful() && response.body().getResult() == 0) {
                        Intent intent = new Intent(Agency42Takevideo1Activity.this,Agency01RegisterCheckingActivity.class );
                        intent.putExtra("status", "2");
                        startActivity(intent);
                        finish();
                    } else {
                        Logger.e("门店信息提交失败："+response.message());
                        ToastUtils.show(Agency42Takevideo1Activity.this,"门店信息提交失败："+response.message());
                    }
                }

                @Override
                public void onFailure(Call<CYTResponse> call, Throwable t) {
                    mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                    dismissProgressDialog();
                    Logger.e(t,"注册二网失败："+t.getLocalizedMessage());
                    ToastUtils.show(Agency42Takevideo1Activity.this,"注册二网失败："+t.getLocalizedMessage());
                }
            });
        }
        return true;
    }
}
