/*
 * Captures and keeps one photo, gets a located address with coordinates, and uploads them together
 * before opening the sign-statement screen. The photo path is read from Prefs under
 * HolderCarPhotoPath, the key passed to the base class's load and save tasks, so the path survives
 * restarts. Location fields are filled by a listener started in onResume and stopped in onPause.
 * onNextStepClicked requires the photo path, then an address, then both coordinates, before it
 * sends anything. While the upload runs, a progress dialog is scheduled and later dismissed.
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
import com.telnolin.erwang.ui.common.CommonLookExampleActivity;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.PermissionUtils;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.orhanobut.logger.Logger;

import java.util.UUID;

import org.apache.commons.io.FilenameUtils;

import retrofit2.Call;
import retrofit2.Response;

public class ErWang36HolderCardActivity<T>
        extends BasicUploadImageActivity<T> {

    /**
     * HolderCarPhotoPath is the Prefs key for the stored photo path, and HolderCarPhoto is the
     * file name handed to the load and save tasks.
     */
    private static final String HolderCarPhotoPath = "HolderCarPhotoPath";
    private static final String HolderCarPhoto = "HolderCarPhoto.JPEG";
    /**
     * Double.MIN_VALUE is the smallest positive double, not the most negative one. As the "no fix
     * yet" marker, it lets a real coordinate of 0.0 still count as valid.
     */
    private static final double INVAlID_LOCATION_VALUE = Double.MIN_VALUE;
    @BindView(R.id.register_upload_imageView)
    ImageView imageView;
    @BindView(R.id.locatedAddress)
    TextView locatedTextView;
    @BindView(R.id.action_title)
    TextView titleTextView;
    @BindView(R.id.textView2)
    TextView contentTextView;
    @BindView(R.id.textView)
    TextView descTextView;
    /**
     * This holds the time in milliseconds of the last accepted fix. It starts at 0, so the first
     * onResume always sees a huge elapsed time and starts locating.
     */
    private long lastLocation;
    /**
     * This stays empty until a fix with an address arrives, and onNextStepClicked refuses to
     * upload while it is empty.
     */
    private String locatedAddress = "";
    private String displayAddress = "";
    private double latitude = INVAlID_LOCATION_VALUE;
    private double longitude = INVAlID_LOCATION_VALUE;
    /**
     * This is a cached copy of the stored path, refreshed from Prefs on create and on every image
     * tap.
     */
    private String phtotPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang7_register_step4_upload_storepicture);
        titleTextView.setText(getString(R.string.holder_car_title));
        contentTextView.setText(getString(R.string.holder_car_desc));
        descTextView.setText(getString(R.string.holder_car_title_desc));
        // 权限检查
        if (PermissionUtils.hasMissingPermission(this, PermissionUtils.permissionList)) {
            PermissionUtils.checkPermissions(this, 0, PermissionUtils.permissionList);
        }
        // 加载照片文件
        BasicUploadImageActivity.DataCollect dataCollect = new BasicUploadImageActivity.DataCollect(HolderCarPhoto,HolderCarPhotoPath,imageView,null);
        new BasicUploadImageActivity.LoadSaveImageAsyncTask().execute(new BasicUploadImageActivity.DataCollect[]{dataCollect});
        phtotPath =  Prefs.getString(HolderCarPhotoPath, "");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 判断是否需要定位
        if (!(System.currentTimeMillis() - lastLocation < 30*1000 && !Strings.isNullOrEmpty(locatedAddress))) {
            // 初始化地理定位管理者
            CytLocationManager.getInstance()
                    .init(ErWang36HolderCardActivity.this, new BDLocationListener() {
                        @Override
                        public void onReceiveLocation(BDLocation location) {
                            // The manager is stopped on the first fix with an address, so each
                            // resume yields at most one accepted location update unless start is
                            // called again.
                            if (location == null || Strings.isNullOrEmpty(location.getAddrStr())) {
                                return;
                            }
                            CytLocationManager.getInstance().stop();
                            locatedAddress = location.getAddrStr();//地址
                            displayAddress = location.getAddrStr();//显示的地址

                            //获取经度和纬度
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();

                            locatedTextView.setText(displayAddress);
                            // This timestamp drives the 30 second skip in the next onResume.
                            lastLocation = System.currentTimeMillis();
                        }
                    });
            CytLocationManager.getInstance().start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopping on pause keeps fixes from updating the views while the screen is hidden, and
        // onResume restarts locating unless the last fix is recent.
        CytLocationManager.getInstance().stop();
    }

    @OnClick(R.id.textView2)
    protected void onExampleClicked() {

        Intent intent = new Intent(this, CommonLookExampleActivity.class);
        intent.putExtra(CommonLookExampleActivity.KEY_EXAMPLE_TYPE, 4);
        startActivity(intent);
    }

    @OnClick(R.id.register_upload_imageView)
    protected void onImageViewClicked(View view) {
        // The path is re-read on each tap because a capture since onCreate may have saved a new
        // photo.
        phtotPath =  Prefs.getString(HolderCarPhotoPath, "");
        // With a stored photo, a tap only displays it, and retaking is left to the long press.
        if (!TextUtils.isEmpty(phtotPath)) {
            Utils.showPhoto(ErWang36HolderCardActivity.this,phtotPath);
        } else {
            CameraManager.getInstance()
                    .takePhoto(ErWang36HolderCardActivity.this, new CameraManager.CapturePhotoCallBack() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            // A null bitmap is dropped silently: nothing is shown, saved or
                            // reported.
                            if (bitmap != null) {
                                //获得的照片显示
                                imageView.setImageBitmap(bitmap);
                                //存储获得的照片
                                DataCollect dataCollect = new DataCollect(HolderCarPhoto,HolderCarPhotoPath,imageView,bitmap);
                                new SaveImageAsyncTask().execute(new DataCollect[]{dataCollect});
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            ToastUtils.show(ErWang36HolderCardActivity.this, message);
                        }
                    });
        }
    }

    @OnLongClick(R.id.register_upload_imageView)
    protected boolean onLongClick(View view) {
        CameraManager.getInstance()
                .takePhoto(ErWang36HolderCardActivity.this, new CameraManager.CapturePhotoCallBack() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                            //存储获得的照片
                            DataCollect dataCollect = new DataCollect(HolderCarPhoto,HolderCarPhotoPath,imageView,bitmap);
                            new SaveImageAsyncTask().execute(new DataCollect[]{dataCollect});
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        ToastUtils.show(ErWang36HolderCardActivity.this, message);
                    }
                });
        return true;
    }

    @OnClick(R.id.action_next_step)
    protected void onNextStepClicked(View view) {

        //判断数据合法性 先判断照片 再判断地址 最后判断经纬度
        String phtotPath = Prefs.getPref().getString(HolderCarPhotoPath,"");
        if (TextUtils.isEmpty(phtotPath)) {
            ToastUtils.show(this, "请先拍照。");
            return;
        }
        if (Strings.isNullOrEmpty(locatedAddress)) {
            ToastUtils.show(this,"正在定位地址，请稍候。。。");
            return;
        }
        // Exact comparison works because the fields keep the marker value until a fix assigns real
        // coordinates.
        if (latitude == INVAlID_LOCATION_VALUE || longitude == INVAlID_LOCATION_VALUE) {
            ToastUtils.show(this,"正在获取经纬度，请稍候。。。");
            return;
        }

        // The dialog appears only if the request takes longer than 500 ms. Removing first keeps an
        // earlier pending post from showing it twice.
        mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
        mainThreadHandler.postDelayed(showProgressDialogRunnable, 500);
        // This random id is passed to handleBackgroundCallback on every failure path.
        final String fakeUploadedId = UUID.randomUUID().toString();
        // 提交到服务器
        try {
            // Exceptions thrown while building or enqueuing the request land in the catch below,
            // while network errors arrive in onFailure.
            RetrofitService.uploadFileAndLocations(IOs.createMultipartBodyPartFromFile(phtotPath),latitude, longitude, locatedAddress, FilenameUtils.getName(phtotPath),new retrofit2.Callback<Response2_6_7_UploadPicWithoutPosition>() {
                @Override
                public void onResponse(Call<Response2_6_7_UploadPicWithoutPosition> call, Response<Response2_6_7_UploadPicWithoutPosition> response) {
                    Response2_6_7_UploadPicWithoutPosition result = response.body();
                    // Retrofit gives a null body for unsuccessful HTTP responses, so those take
                    // the error branch.
                    if(result != null) {
                        // 纪录下相关信息
                        if(result.getValue() != null){
                            Prefs.putKeysAndValues(ImmutableMap.of("UploadHolderCarPhotoSucceed", true,
                            "UploadHolderCarPhotoSucceedID", result.getValue()));
                        }
                        // 到下一个界面
                        gotoActivity(ErWang37SignStatementActivity.class);
                        // 关闭进度框
                        handleBackgroundCallback(result.getValue());
                    } else {
                        Logger.e("上传照片出错。result is null.");
                        ToastUtils.show(ErWang36HolderCardActivity.this, "上传照片出错:"+"没有返回结果");
                        // 关闭进度框
                        handleBackgroundCallback(fakeUploadedId);
                    }
                }
                @Override
                public void onFailure(Call<Response2_6_7_UploadPicWithoutPosition> call, Throwable t) {
                    Logger.e(t, "上传照片出错。");
                    ToastUtils.show(activityThis, "上传失败，请重新拍照");
                    // 关闭进度框
                    handleBackgroundCallback(fakeUploadedId);
                }
            });
        } catch (Exception e) {
            Logger.e(e, "上传照片出错。");
            ToastUtils.show(this, "上传照片出错:" + e.getLocalizedMessage());
            // 关闭进度框
            handleBackgroundCallback(fakeUploadedId);
        }
    }

    /**
     * Every outcome calls this, so a slow response still cancels the pending dialog post before
     * dismissing any dialog already shown.
     */
    private void handleBackgroundCallback(String uploadId) {

        mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
        dismissProgressDialog();
    }
}
