/*
 * Runs the storefront-photo step of a multi-step application. The user captures a photo or views
 * the one already saved, the screen keeps a recent location fix, and the photo is uploaded with
 * coordinates and address before the video step opens. Both the tap handler and next() read the
 * photo path from Prefs under StoreFrontDoorPhotoPath, so once a path exists, a tap opens a viewer
 * instead of the camera. The listener registered in onResume fills the location fields, and next()
 * reads them. Every upload outcome ends in handleBackgroundCallback, which moves on only when it
 * gets an uploaded ID.
 */
package com.telnolin.erwang.ui.agency;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.telnolin.erwang.R;
import com.telnolin.erwang.camera.CameraManager;
import com.telnolin.erwang.location.CytLocationManager;
import com.telnolin.erwang.network.Response.Response2_6_7_UploadPicWithoutPosition;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BasicUploadImageActivity;
import com.telnolin.erwang.ui.common.CommonPhotoViewActivity;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.PermissionUtils;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.orhanobut.logger.Logger;

import org.apache.commons.io.FilenameUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Agency41TakephotoActivity<T> extends BasicUploadImageActivity<T> {
    @BindView(R.id.iv_camera_shot)
    ImageView shotImage;
    @BindView(R.id.bt_next)
    Button nextBtn;

    /**
     * Read from the intent in initData, then filled with store_photo and forwarded to the video
     * step.
     */
    private Agency40ErKuApplyActivity.ApplyEKInfo applyEKInfo;
    /**
     * The file name and the Prefs key always travel together in a DataCollect, for both the load
     * task and the save task.
     */
    private static final String StoreFrontDoorPhoto = "StoreFrontDoorPhoto.JPEG";
    private static final String StoreFrontDoorPhotoPath = "StoreFrontDoorPhotoPath";
    /**
     * Re-read from Prefs on every camera tap rather than cached between taps.
     */
    private String phtotPath;

    /**
     * Empty until the first location fix arrives, and next() refuses to upload while it is empty.
     */
    private String locatedAddress = "";
    /**
     * Both coordinates start at INVAlID_LOCATION_VALUE, and next() compares against it with == to
     * detect that no fix has arrived yet.
     */
    private double latitude = Double.MIN_VALUE;
    private double longitude = Double.MIN_VALUE;
    private static final double INVAlID_LOCATION_VALUE = Double.MIN_VALUE;
    /**
     * Time of the last fix in milliseconds, used for the 30-second freshness check in onResume.
     */
    private long lastLocation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_agency41_take_photo);
        initData();

        // No bitmap is passed here. The task gets only the file name, the Prefs key and the target
        // view.
        DataCollect dataCollect = new DataCollect(StoreFrontDoorPhoto, StoreFrontDoorPhotoPath, shotImage, null);
        new LoadSaveImageAsyncTask().execute(dataCollect);

        // Asks only when at least one permission is missing, using request code 0.
        if (PermissionUtils.hasMissingPermission(this, PermissionUtils.permissionList)) {
            PermissionUtils.checkPermissions(this, 0, PermissionUtils.permissionList);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: a fix at time t with an address means a resume at t+20000 ms skips locating,
        // while a resume at t+30000 ms starts it again.
        long currentTime = System.currentTimeMillis();
        // 地址已定位且不超过 30 秒时不重新定位
        if (Strings.isNullOrEmpty(locatedAddress) || currentTime - lastLocation >= 1000 * 30) {

            CytLocationManager.getInstance().init(this, new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // Stops after the first reading, so each start yields one fix.
                    CytLocationManager.getInstance().stop();
                    locatedAddress = bdLocation.getAddrStr();

                    latitude = bdLocation.getLatitude();
                    longitude = bdLocation.getLongitude();
                    lastLocation = System.currentTimeMillis();

                }
            });
            CytLocationManager.getInstance().start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops updates while hidden. onResume starts them again if the fix is missing or stale.
        CytLocationManager.getInstance().stop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from request REQUEST_CODE_APPLY_EK, the video step, closes this screen,
        // and the application flow unwinds back through it. The inner switch falls through into
        // the outer default, which only breaks.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case Agency40ErKuApplyActivity.REQUEST_CODE_APPLY_EK:
                        setResult(Activity.RESULT_OK);
                        this.finish();
                        break;
                    default:
                        break;
                }
            default:
                break;
        }

    }


    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        // The title marks this as step 2 of 3.
        config.init(ActionBarStyle.ACTION_BAR_STYLE_TEXT_RIGHT, "二库申请 2/3");
        config.setRightText("退出申请");
        config.setRightListener(new CytActionBarRightListener() {
            @Override
            public void onClick() {
                // Exiting returns RESULT_OK, the same result this screen returns after the video
                // step succeeds.
                Agency41TakephotoActivity.this.setResult(Activity.RESULT_OK);
                Agency41TakephotoActivity.this.finish();
            }
        });
        return config;


    }

    @OnClick({R.id.iv_camera_shot, R.id.bt_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_camera_shot:
                phtotPath = Prefs.getString(StoreFrontDoorPhotoPath, "");
                if (!TextUtils.isEmpty(phtotPath)) {
                    Intent intent = new Intent(this, CommonPhotoViewActivity.class);
                    intent.putExtra("url", phtotPath);
                    startActivity(intent);
                } else {
                    // The camera opens only when no saved path exists. The thumbnail shows at once
                    // and is then saved under the same key.
                    CameraManager.getInstance().takePhoto(this, new CameraManager.CapturePhotoCallBack() {
                        @Override
                        public void onSuccess(Bitmap thumb) {
                            // A null thumbnail stores nothing, so the next tap opens the camera
                            // again.
                            if (thumb != null) {
                                shotImage.setImageBitmap(thumb);
                                DataCollect dataCollect = new DataCollect(StoreFrontDoorPhoto, StoreFrontDoorPhotoPath, shotImage, thumb);
                                new SaveImageAsyncTask().execute(dataCollect);
                            }
                        }

                        @Override
                        public void onFailure(String failureMsg) {
                            ToastUtils.show(Agency41TakephotoActivity.this, "拍照失败。");
                        }
                    });
                }
                break;


            case R.id.bt_next:
                next();
                break;
            default:
                break;
        }

    }

    private void initData() {
        applyEKInfo = (Agency40ErKuApplyActivity.ApplyEKInfo) getIntent().getSerializableExtra(Agency40ErKuApplyActivity.KEY_APPLY_EK_INFO);

    }

    /**
     * The checks run in order: photo, then address, then coordinates. Each failed check shows a
     * toast and returns without uploading.
     */
    private void next() {

        String pathNow = Prefs.getPref().getString(StoreFrontDoorPhotoPath, "");
        if (TextUtils.isEmpty(pathNow)) {
            ToastUtils.show(Agency41TakephotoActivity.this, "请先拍照。");
            return;
        }

        if (Strings.isNullOrEmpty(locatedAddress)) {
            ToastUtils.show(Agency41TakephotoActivity.this, "正在定位地址，请稍候。。。");
            // The location listener stops itself after one fix, so starting it again here lets a
            // missing address be filled before the next tap.
            CytLocationManager.getInstance().start();
            return;
        }
        if (longitude == INVAlID_LOCATION_VALUE || longitude == INVAlID_LOCATION_VALUE) {
            ToastUtils.show(Agency41TakephotoActivity.this, "正在获取经纬度，请稍候。。。");
            return;
        }
        // The dialog appears only if the upload takes longer than 500 ms. Removing the runnable
        // first keeps repeated taps from stacking several of them.
        mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
        mainThreadHandler.postDelayed(showProgressDialogRunnable, 500);

        try {
            RetrofitService.uploadFileAndLocations(
                    IOs.createMultipartBodyPartFromFile(pathNow),
                    latitude,
                    longitude,
                    locatedAddress,
                    FilenameUtils.getName(pathNow),
                    new Callback<Response2_6_7_UploadPicWithoutPosition>() {
                        @Override
                        public void onResponse(Call<Response2_6_7_UploadPicWithoutPosition> call, Response<Response2_6_7_UploadPicWithoutPosition> response) {
                            // Retrofit gives a null body for unsuccessful HTTP responses, which
                            // sends the flow to the else branch.
                            Response2_6_7_UploadPicWithoutPosition result = response.body();
                            if (result != null) {
                                if (result.getValue() != null) {
                                    // 记录门头照上传成功及返回的 ID
                                    Prefs.putKeysAndValues(ImmutableMap.of(
                                            "UploadStoreFrontDoorPhotoSucceed", true,
                                            "UploadStoreFrontDoorPhotoSucceedID", result.getValue()
                                    ));
                                }
                                // A null value from the server leaves store_photo unset and keeps
                                // the user on this screen.
                                handleBackgroundCallback(result.getValue());
                            } else {
                                Logger.e("上传照片出错。result is null.");
                                ToastUtils.show(Agency41TakephotoActivity.this, "上传照片出错:没有返回结果");

                                handleBackgroundCallback(null);
                            }
                        }

                        @Override
                        public void onFailure(Call<Response2_6_7_UploadPicWithoutPosition> call, Throwable t) {
                            Logger.e(t, "上传照片出错。");
                            ToastUtils.show(Agency41TakephotoActivity.this.activityThis, "上传失败，请重新拍照");

                            handleBackgroundCallback(null);
                        }
                    });
        } catch (Exception ex) {
            Logger.e(ex, "上传照片出错。");
            ToastUtils.show(Agency41TakephotoActivity.this, "上传照片出错:" + ex.getLocalizedMessage());

            handleBackgroundCallback(null);
        }
    }

    /**
     * Always cancels the pending dialog and dismisses any shown one. A null or empty ID leaves the
     * user here to retry.
     */
    private void handleBackgroundCallback(final String uploadedId) {
        mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
        dismissProgressDialog();
        if (!Strings.isNullOrEmpty(uploadedId)) {
            // The uploaded photo ID goes into store_photo, which the later steps carry forward.
            applyEKInfo.store_photo = uploadedId;
            Intent intent = new Intent(this, Agency42TakeVedioActivity.class);
            intent.putExtra(Agency40ErKuApplyActivity.KEY_APPLY_EK_INFO, applyEKInfo);
            // REQUEST_CODE_APPLY_EK is what onActivityResult matches to finish this screen.
            startActivityForResult(intent, Agency40ErKuApplyActivity.REQUEST_CODE_APPLY_EK);
        }
    }
}
