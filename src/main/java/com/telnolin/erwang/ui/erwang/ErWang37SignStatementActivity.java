/*
 * Lets the user photograph a signed statement and upload it together with the device's current
 * address, latitude and longitude. onCreate asks a load task to restore any earlier photo into the
 * image view, and reads the stored path from the SignStatementPhotoPath preference key. onResume
 * starts a single location fix, unless an address less than 30 seconds old exists, and onPause
 * stops it. A tap previews a stored photo or takes a new one, and a long press always retakes. The
 * next-step button uploads only once a photo, an address and coordinates are all present, and
 * moves to ErWang34AddPackageActivity when the server returns a body.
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
import retrofit2.Callback;
import retrofit2.Response;

public class ErWang37SignStatementActivity<T> extends BasicUploadImageActivity<T> {
    private static final String SignStatementPhoto = "SignStatementPhoto.JPEG";
    private static final String SignStatementPhotoPath = "SignStatementPhotoPath";
    /**
     * Sentinel meaning "no fix received yet". Double.MIN_VALUE is the smallest positive double,
     * not a negative number, and the check in onNextStepClicked compares against it exactly.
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
    TextView signDescTextView;

    private String locatedAddress = "";
    private String displayAddress = "";
    private double latitude = INVAlID_LOCATION_VALUE;
    private double longitude = INVAlID_LOCATION_VALUE;
    /**
     * Wall-clock milliseconds of the last location callback. It starts at 0, and the address also
     * starts empty, so the first onResume always requests a fix.
     */
    private long lastLocation;

    /**
     * Cached copy of the stored photo path. It is refreshed in onCreate and on every tap, because
     * a capture's save task may change the preference after this field was read.
     */
    private String phtotPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang7_register_step4_upload_storepicture);
        titleTextView.setText(getString(R.string.sign_statement_title));
        contentTextView.setText(getString(R.string.sign_statement_desc));
        signDescTextView.setText(getString(R.string.sign_statement_title_desc));

        // When PermissionUtils.hasMissingPermission returns true for the permission list, a request
        // is made for the same list with request code 0.
        if ( PermissionUtils.hasMissingPermission(this, PermissionUtils.permissionList)) {
            PermissionUtils.checkPermissions(this, 0, PermissionUtils.permissionList);
        }

        // The null bitmap separates this restore step from the capture callbacks, which pass the
        // bitmap they just received under the same file name and preference key.
        BasicUploadImageActivity.DataCollect collection = new BasicUploadImageActivity.DataCollect(SignStatementPhoto,
                SignStatementPhotoPath,
                imageView,
                null);
        new BasicUploadImageActivity.  LoadSaveImageAsyncTask().execute(collection);

        phtotPath = Prefs.getString(SignStatementPhotoPath, "");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Skip re-locating if a recent address is still available
        final long now = System.currentTimeMillis();
        // Both conditions are needed. For example, with a fix at t=0 s, a resume at 20 s keeps the
        // old address, while a resume at 45 s, or any resume with an empty address, locates again.
        if (!Strings.isNullOrEmpty(locatedAddress)
                && now - lastLocation < 30 * 1000) {
            return;
        }

        CytLocationManager.getInstance().init(this, new BDLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation location) {

                // Stopping on the first callback with an address means each resume takes one
                // reading rather than a continuous stream.
                if (Strings.isNullOrEmpty(location.getAddrStr())) {
                    return;
                }
                CytLocationManager.getInstance().stop();
                locatedAddress = location.getAddrStr();
                displayAddress = location.getAddrStr();
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                locatedTextView.setText(displayAddress);

                // The timestamp is taken only after the fields are filled, so the 30-second check
                // in onResume always refers to a completed fix.
                lastLocation = System.currentTimeMillis();
            }
        });

        CytLocationManager.getInstance().start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Location is stopped whenever the screen leaves the foreground. onResume restarts it
        // unless the recent-fix shortcut applies.
        CytLocationManager.getInstance().stop();
    }

    @OnClick(R.id.textView2)
    protected void onExampleClicked() {
        Intent intent = new Intent(this, CommonLookExampleActivity.class);
        intent.putExtra(CommonLookExampleActivity.KEY_EXAMPLE_TYPE, 2);
        startActivity(intent);
    }

    @OnClick(R.id.register_upload_imageView)
    protected void onImageViewClicked(View view) {
        // Once any path is stored, a tap only previews the photo. Replacing it requires the long
        // press handler below.
        phtotPath = Prefs.getString(SignStatementPhotoPath, "");
        if (!TextUtils.isEmpty(phtotPath)) {
            Utils.showPhoto(this, phtotPath);
            return ;
        }
        CameraManager.getInstance().takePhoto(this, new CameraManager.CapturePhotoCallBack() {

            @Override
            public void onSuccess(Bitmap bitmap) {
                // A null bitmap is ignored: the view and the stored photo stay as they were, and
                // no toast is shown.
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);

                    BasicUploadImageActivity.DataCollect collection = new BasicUploadImageActivity.DataCollect(SignStatementPhoto,
                            SignStatementPhotoPath,
                            imageView,
                            bitmap);
                    new BasicUploadImageActivity.SaveImageAsyncTask().execute(collection);
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(ErWang37SignStatementActivity.this, "拍照失败。");
            }
        });
    }

    @OnLongClick({(R.id.register_upload_imageView)})
    protected boolean onLongClick(View view) {
        CameraManager.getInstance().takePhoto(this, new CameraManager.CapturePhotoCallBack() {

            @Override
            public void onSuccess(Bitmap bitmap) {
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);

                    BasicUploadImageActivity.DataCollect collection = new BasicUploadImageActivity.DataCollect(SignStatementPhoto,
                            SignStatementPhotoPath,
                            imageView,
                            bitmap);
                    new BasicUploadImageActivity.SaveImageAsyncTask().execute(collection);
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(ErWang37SignStatementActivity.this, "拍照失败。");
            }
        });
        // Returning true consumes the long press, so Android does not also deliver a click, which
        // would open the preview.
        return true;
    }

    @OnClick(R.id.action_next_step)
    protected void onNextStepClicked(View view) {
        // Reads the preference directly rather than the phtotPath field, so a photo saved after
        // the last tap is still found.
        String photoPath = Prefs.getPref().getString(SignStatementPhotoPath, "");
        if (TextUtils.isEmpty(photoPath)) {
            ToastUtils.show(this, "请先拍照。");
            return;
        }

        if (Strings.isNullOrEmpty(locatedAddress)) {
            ToastUtils.show(this, "正在定位地址，请稍候。。。");
            return;
        }

        // A value still equal to the sentinel means onReceiveLocation has not run yet.
        if (longitude == INVAlID_LOCATION_VALUE
                || longitude == INVAlID_LOCATION_VALUE) {
            ToastUtils.show(this, "正在获取经纬度，请稍候。。。");
            return;
        }

        // The progress dialog appears only if the request lasts longer than 500 ms. Removing the
        // runnable first stops repeated taps from queuing several dialogs.
        mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
        mainThreadHandler.postDelayed(showProgressDialogRunnable, 500L);
        // A random id is handed to handleBackgroundCallback on every failure path, so each path
        // ends with the same cleanup call.
        final String fakeUploadedId = UUID.randomUUID().toString();

        try {
            RetrofitService.uploadFileAndLocations(IOs.createMultipartBodyPartFromFile(photoPath),
                    latitude,
                    longitude,
                    locatedAddress,
                    FilenameUtils.getName(photoPath),
                    new Callback<Response2_6_7_UploadPicWithoutPosition>() {
                @Override
                public void onResponse(Call<Response2_6_7_UploadPicWithoutPosition> call, Response<Response2_6_7_UploadPicWithoutPosition> response) {
                    // With Retrofit, body() is null for non-2xx responses, so such responses take
                    // the "no result" branch below.
                    Response2_6_7_UploadPicWithoutPosition result = response.body();
                    if (result != null) {
                        if (result.getValue() != null) {
                            // The success flag and the returned id are stored, and navigation
                            // happens, only when the value is non-null.
                            Prefs.putKeysAndValues(ImmutableMap.of("UploadHolderCarPhotoSucceed", true,
                                    "UploadHolderCarPhotoSucceedID", result.getValue()));
                            gotoActivity(ErWang34AddPackageActivity.class);
                        }

                        handleBackgroundCallback(result.getValue());
                    } else {
                        Logger.e("上传照片出错。result is null.");
                        ToastUtils.show(ErWang37SignStatementActivity.this, "上传照片出错:" + "没有返回结果");
                        handleBackgroundCallback(fakeUploadedId);
                    }
                }

                @Override
                public void onFailure(Call<Response2_6_7_UploadPicWithoutPosition> call, Throwable t) {
                    Logger.e(t, "上传照片出错。");
                    ToastUtils.show(activityThis, "上传失败，请重新拍照");
                    handleBackgroundCallback(fakeUploadedId);
                }
            });
        } catch (Exception excption) {
            Logger.e(excption, "上传照片出错。");
            ToastUtils.show(this, "上传照片出错:" + excption.getLocalizedMessage());
            handleBackgroundCallback(fakeUploadedId);
        }
    }

    /**
     * Cancels the delayed dialog runnable before dismissing, so a dialog cannot appear after the
     * request has already finished.
     */
    private void handleBackgroundCallback(String uploadedId) {
        mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
        dismissProgressDialog();
    }
}
