/*
 * Lets the user photograph a signed declaration, shows the current street address, and uploads the
 * photo with its coordinates and address before moving on to the video step. onCreate gives the
 * load task the photo's file name and preference key, and the capture handlers give the same pair
 * to the save task. The tap handler and onNextStepClicked read the photo path back from that
 * preference key. onResume and onPause start and stop the location manager, and its listener fills
 * the address, coordinate and timestamp fields that onNextStepClicked checks. A successful upload
 * stores the returned id in preferences and opens ErWang41TakevideoActivity.
 */
package com.telnolin.erwang.ui.erwang;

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

import java.util.UUID;

import org.apache.commons.io.FilenameUtils;

import retrofit2.Call;
import retrofit2.Response;

public class ErWang35Declaration1Activity<T> extends BasicUploadImageActivity<T> {
    /**
     * The photo's file name and preference key are given to the image tasks; the click and
     * next-step handlers look up the saved photo path under this key.
     */
    private static final String DeclarationPhoto = "DeclarationPhoto.JPEG";
    private static final String DeclarationPhotoPath = "DeclarationPhotoPath";
    private String locatedAddress = "";
    private String displayAddress = "";
    /**
     * Double.MIN_VALUE is the smallest positive double, not zero, so a real coordinate of 0.0
     * still passes the check in onNextStepClicked, while fields not yet set by the listener fail
     * it.
     */
    private static final double INVAlID_LOCATION_VALUE = Double.MIN_VALUE;
    private double latitude = INVAlID_LOCATION_VALUE;
    private double longitude = INVAlID_LOCATION_VALUE;
    /**
     * Time in milliseconds of the last accepted fix; onResume skips locating again within 30
     * seconds of it.
     */
    private long lastLocation;
    /**
     * onCreate fills this from the store-front photo key, and onImageViewClicked overwrites it
     * with the declaration photo key.
     */
    private String phtotPath;

    @BindView(R.id.register_upload_imageView)
    ImageView imageView;
    @BindView(R.id.locatedAddress)
    TextView locatedTextView;
    @BindView(R.id.action_title)
    TextView titleTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang7_register_step4_upload_storepicture);
        titleTextView.setText("拍摄签署声明照片");
        // Requests missing permissions with request code 0 but does not wait for the answer, so
        // the rest of onCreate runs either way.
        if (PermissionUtils.hasMissingPermission(this, PermissionUtils.permissionList)) {
            PermissionUtils.checkPermissions(this, 0, PermissionUtils.permissionList);
        }
        // A null bitmap makes this a load request: the task fills imageView from the saved photo,
        // if there is one.
        DataCollect dataCollect = new DataCollect(DeclarationPhoto, DeclarationPhotoPath, imageView, null);
        new LoadSaveImageAsyncTask().execute(dataCollect);
        this.phtotPath = Prefs.getString("StoreFrontDoorPhotoPath", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        long now = System.currentTimeMillis();
        // If the address is set and, for example, the fix is 20 seconds old, the method returns
        // without restarting location; at 31 seconds, or with no address, it locates again.
        if (!Strings.isNullOrEmpty(locatedAddress) && (now - lastLocation < 30 * 1000)) {
            return;
        }
        // The listener must be registered through init before start is called below.
        CytLocationManager.getInstance().init(this, new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                final CytLocationManager manager = CytLocationManager.getInstance();
                // Stops the location manager after the first callback with an address, so each
                // resume yields at most one fix.
                if (Strings.isNullOrEmpty(location.getAddrStr())) {
                    return;
                }
                manager.stop();
                locatedAddress = location.getAddrStr();
                displayAddress = location.getAddrStr();
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                lastLocation = System.currentTimeMillis();
                locatedTextView.setText(displayAddress);
            }
        });

        CytLocationManager.getInstance().start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping here keeps updates from arriving while the activity is in the background;
        // onResume restarts them.
        CytLocationManager.getInstance().stop();
    }

    @OnClick(R.id.register_upload_imageView)
    protected void onImageViewClicked(View v) {
        // The path is read again on each tap instead of using the field, so the check sees the
        // current preference value.
        this.phtotPath = Prefs.getString(DeclarationPhotoPath, "");
        if (!TextUtils.isEmpty(phtotPath)) {
            // 如果已经拍摄照片,显示之.
            Intent intent = new Intent(this, CommonPhotoViewActivity.class);
            intent.putExtra("url", phtotPath);
            startActivity(intent);
            return;
        }
        // No saved photo yet, so the tap takes one.
        CameraManager.getInstance().takePhoto(this, new CameraManager.CapturePhotoCallBack() {

            @Override
            public void onSuccess(Bitmap bitmap) {
                // A null bitmap is ignored without any toast.
                if (null != bitmap) {
                    imageView.setImageBitmap(bitmap);
                    DataCollect collect = new DataCollect(DeclarationPhoto, DeclarationPhotoPath, imageView, bitmap);
                    new SaveImageAsyncTask().execute(collect);
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.show(ErWang35Declaration1Activity.this, "拍照失败。");
            }
        });
    }

    @OnLongClick(R.id.register_upload_imageView)
    protected boolean onLongClick(View v) {
        // A long press skips the saved-photo check, so it always retakes; returning true consumes
        // the event, so the click handler does not also run.
        CameraManager.getInstance().takePhoto(this, new CameraManager.CapturePhotoCallBack() {

            @Override
            public void onSuccess(Bitmap bitmap) {
                if (null != bitmap) {
                    imageView.setImageBitmap(bitmap);
                    DataCollect collect = new DataCollect(DeclarationPhoto, DeclarationPhotoPath, imageView, bitmap);
                    new SaveImageAsyncTask().execute(collect);
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.show(ErWang35Declaration1Activity.this, "拍照失败。");
            }
        });
        return true;
    }

    @OnClick(R.id.action_next_step)
    protected void onNextStepClicked(View v) {
        // The checks run in order (photo, then address, then coordinates), and only the first
        // missing item is reported.
        String fileLocalPath = Prefs.getPref().getString(DeclarationPhotoPath, "");
        if (TextUtils.isEmpty(fileLocalPath)) {
            ToastUtils.show(this, "请先拍照。");
        } else if (Strings.isNullOrEmpty(locatedAddress)) {
            ToastUtils.show(this, "正在定位地址，请稍候。。。");
        } else if (longitude == INVAlID_LOCATION_VALUE || latitude == INVAlID_LOCATION_VALUE) {
            ToastUtils.show(this, "正在获取经纬度，请稍候。。。");
        } else {
            // Any pending dialog post is removed before a new one is posted. The dialog then
            // appears only if the upload takes longer than 500 ms, and handleBackgroundCallback
            // cancels or dismisses it.
            mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
            mainThreadHandler.postDelayed(showProgressDialogRunnable, 500);
            // The random id goes to handleBackgroundCallback on the failure paths, where there is
            // no server value.
            final String callbackUid = UUID.randomUUID().toString();
            try {
                RetrofitService.uploadFileAndLocations(IOs.createMultipartBodyPartFromFile(fileLocalPath), latitude, longitude, locatedAddress, FilenameUtils.getName(fileLocalPath),
                        new retrofit2.Callback<Response2_6_7_UploadPicWithoutPosition>() {
                            @Override
                            public void onResponse(Call<Response2_6_7_UploadPicWithoutPosition> call, Response<Response2_6_7_UploadPicWithoutPosition> response) {
                                // Retrofit gives a null body for non-2xx responses, which leads to
                                // the error branch.
                                Response2_6_7_UploadPicWithoutPosition result = response.body();
                                if (result != null) {
                                    // The success flag and id are stored only when the value is
                                    // non-null, but the activity still moves to the video step
                                    // either way.
                                    if (result.getValue() != null) {
                                        Prefs.putKeysAndValues(
                                                ImmutableMap.of(
                                                        "UploadDeclarationPhotoSucceed", true,
                                                        "UploadDeclarationPhotoSucceedID", result.getValue()));
                                    }
                                    gotoActivity(ErWang41TakevideoActivity.class);
                                    handleBackgroundCallback(result.getValue());
                                } else {
                                    Logger.e("上传照片出错。result is null.");
                                    ToastUtils.show(ErWang35Declaration1Activity.this, "上传照片出错:没有返回结果");
                                    handleBackgroundCallback(callbackUid);
                                }
                            }

                            @Override
                            public void onFailure(Call<Response2_6_7_UploadPicWithoutPosition> call, Throwable t) {
                                Logger.e(t, "上传照片出错。");
                                ToastUtils.show(activityThis, "上传失败，请重新拍照");
                                handleBackgroundCallback(callbackUid);
                            }
                        }
                );
            } catch (Exception e) {
                Logger.e(e, "上传照片出错。");
                ToastUtils.show(this, "上传照片出错:" + e.getLocalizedMessage());
                handleBackgroundCallback(callbackUid);
            }
        }
    }

    /**
     * Cancels the delayed dialog if it has not appeared yet and dismisses it if it has; every
     * upload outcome calls this.
     */
    private void handleBackgroundCallback(String callbackUid) {
        mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
        dismissProgressDialog();
    }
}
