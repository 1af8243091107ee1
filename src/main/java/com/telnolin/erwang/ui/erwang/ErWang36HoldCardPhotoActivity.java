/*
 * Lets the user take and upload two photos for the bank item passed in the intent: a front image
 * (photoPropF) and a back image (photoPropB). onCreate derives both photo property records from
 * the bank item and the account id. onResume shows either the server image or the locally saved
 * photo. A tap first shows an example screen, then opens the camera. onTakePhoto saves the
 * captured bitmap and then calls uploadPhoto, whose outcome handleBackgroundCallback records in an
 * uploaded-id file or rolls back. checkAndConfirmListener reads those files and the prefs path
 * keys before moving on to ErWang35DeclPhotoActivity.
 */
package com.telnolin.erwang.ui.erwang;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.telnolin.erwang.R;
import com.telnolin.erwang.camera.CameraManager;
import com.telnolin.erwang.log.SLog;
import com.telnolin.erwang.network.Response.Response213_EwBankDetail;
import com.telnolin.erwang.network.Response.Response2_6_7_UploadPicWithoutPosition;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.basic.BasicUploadImage1Activity;
import com.telnolin.erwang.ui.basic.BasicUploadImageWithLocation1Activity;
import com.telnolin.erwang.ui.common.CommonLookExampleAndNextActivity;
import com.telnolin.erwang.ui.common.CommonPhotoViewActivity;
import com.telnolin.erwang.ui.event.E;
import com.telnolin.erwang.ui.event.EventModel;
import com.telnolin.erwang.utils.AssociateTaskFilesManager;
import com.telnolin.erwang.utils.DelMediaFileAsyncTaskUtil;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.apache.commons.io.FilenameUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ErWang36HoldCardPhotoActivity extends BasicUploadImageWithLocation1Activity {
    public static final String TAG = ErWang36HoldCardPhotoActivity.class.getSimpleName();
    @BindView(R.id.iv_plus_side)
    protected ImageView ivPlusSide;
    @BindView(R.id.iv_minus_side)
    protected ImageView ivMinusSide;
    @BindView(R.id.textView1)
    TextView reminderTextView1;
    @BindView(R.id.textView2)
    TextView reminderTextView2;
    /**
     * Holds the DataCollect for the most recent capture; each new capture replaces it before the
     * save task runs.
     */
    BasicUploadImage1Activity.DataCollect imageDC = null;
    private Response213_EwBankDetail bankItem;
    /**
     * Built in onCreate and read by every later method, so onResume, clicks and uploads all depend
     * on onCreate having set them.
     */
    private AssociateTaskFilesManager.AssoPhotoProp photoPropF, photoPropB;
    private Bitmap mBitmap;
    /**
     * Each flag stays true until its example screen has been opened once in this activity
     * instance. While it is true, the first tap or long press on that side shows the example, and
     * later ones open the camera.
     */
    private  boolean showExample1 = true,
     showExample2 = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang36_hold_card_photos);
        // A department id of exactly seven characters replaces the second reminder text; any other
        // length keeps the layout's text.
        if(Prefs.getString("DepartmentId","").length() == 7 )
            reminderTextView2.setText(getString(R.string.sign_effective_letter));
        Bundle bundle = getIntent().getExtras();
        // The extras must carry a serialized bankItem; without the bundle or the item, onCreate
        // throws when it reads it or builds the photo props.
        bankItem = (Response213_EwBankDetail) bundle.getSerializable("bankItem");
        String username = Prefs.getString("UserAccountId","");
        // Both props use the same account id and bank item fields and differ only in the last
        // argument, 4 for the front view and 5 for the back.
        photoPropF = AssociateTaskFilesManager.getPhotoProp(username, bankItem.getBank_name(), bankItem.getDistributor_name(), bankItem.getBrand_id(), 4);
        photoPropB = AssociateTaskFilesManager.getPhotoProp(username, bankItem.getBank_name(), bankItem.getDistributor_name(), bankItem.getBrand_id(), 5);
        SLog.log(SLog.ASSOCIATE, TAG + "->onCreate(),photoPropF=" + photoPropF.toString() + "\n\n,photoPropB=" + photoPropB.toString());
    }

    @Override
    protected BaseActivity.CytActionBarConfig getActionBarConfig() {
        BaseActivity.CytActionBarConfig config = new BaseActivity.CytActionBarConfig();
        config.init(BaseActivity.ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, getString(R.string.take_photo_face_sign));
        return config;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventModel eventModel) {
        // Code EW_CONFIRM_CONNECT closes this screen, so a later step in the flow can dismiss it
        // through the event bus.
        if (eventModel.getCode() == E.EventBusFinishActivityCode.EW_CONFIRM_CONNECT) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The server image is shown only while no local path is stored. A local path is redrawn
        // only when its uploaded-id file is non-empty, so a photo saved but never uploaded leaves
        // the view as it was. For example, with a stored path and an empty id file, neither branch
        // loads anything.
        if(TextUtils.isEmpty(TaskPhotoPrefs.getPref().getString(photoPropF.pathKeyName, "")) && bankItem.getId_pic_path() != null){
            Glide.with(this).load(bankItem.getId_pic_path()).fitCenter().into(ivPlusSide);
        }else if(!TextUtils.isEmpty(TaskPhotoPrefs.getPref().getString(photoPropF.pathKeyName, ""))){
            if(!TextUtils.isEmpty( IOs.readStringFromFile(photoPropF.photoUploadedIdFileName))) {
                DataCollect dc = new DataCollect(null, photoPropF.pathKeyName, ivPlusSide, null);
                new LoadSaveImageAsyncTask().execute(dc);
            }
        }
        // Same choice for the back view, using the sign picture path as the server image.
        if(TextUtils.isEmpty(TaskPhotoPrefs.getPref().getString(photoPropB.pathKeyName, "")) && bankItem.getSign_pic_path() != null){
            Glide.with(this).load(bankItem.getSign_pic_path()).fitCenter().into(ivMinusSide);
        }else if(!TextUtils.isEmpty(TaskPhotoPrefs.getPref().getString(photoPropB.pathKeyName, ""))) {
            if(!TextUtils.isEmpty( IOs.readStringFromFile(photoPropB.photoUploadedIdFileName))) {
                DataCollect dc = new DataCollect(null, photoPropB.pathKeyName, ivMinusSide, null);
                new LoadSaveImageAsyncTask().execute(dc);
            }
        }

    }

    @OnClick(R.id.textView1)
    protected void onReminder1Clicked(View view) {
        showExample1();
    }

    @OnClick(R.id.textView2)
    protected void onReminder2Clicked(View view) {
        showExample2();
    }


    /**
     * A tap opens the photo viewer when ivClick finds a local or server image; only when there is
     * none does it fall back to the example screen or the camera.
     */
    @OnClick({R.id.iv_plus_side,
            R.id.iv_minus_side})
    protected void onClickListener(View view) {

        switch (view.getId()) {
            case R.id.iv_plus_side:
                if(!ivClick(true))
                    if(showExample1)
                        showExample1();
                    else
                        onTakePhoto(true);
                break;
            case R.id.iv_minus_side:
                if(!ivClick(false))
                    if(showExample2)
                        showExample2();
                    else
                        onTakePhoto(false);
                break;

        }

    }

    /**
     * A long press skips the viewer, so a photo can be retaken even when one exists. It returns
     * true so the press is consumed and no click follows.
     */
    @OnLongClick({R.id.iv_plus_side,
            R.id.iv_minus_side})
    protected boolean onLongClickListener(View view) {

        switch (view.getId()) {
            case R.id.iv_plus_side:
                if(showExample1)
                    showExample1();
                else
                    onTakePhoto(true);
                break;
            case R.id.iv_minus_side:
                if(showExample2)
                    showExample2();
                else
                    onTakePhoto(false);
                break;

        }
        return true;
    }

    @OnClick(R.id.check_and_confirm)
    protected void checkAndConfirmListener() {

        // The uploaded-id files show which sides finished uploading, and the prefs paths show
        // which sides have a local photo.
        String photoUploadedResultF = IOs.readStringFromFile(photoPropF.photoUploadedIdFileName),
                photoUploadedResultB = IOs.readStringFromFile(photoPropB.photoUploadedIdFileName);
        String filePathF = TaskPhotoPrefs.getPref().getString(photoPropF.pathKeyName, ""),
                filePathB = TaskPhotoPrefs.getPref().getString(photoPropB.pathKeyName, "");
        SLog.log(SLog.ASSOCIATE, TAG + "->onClick(),photoUploadedResultF=：" + photoUploadedResultF + ",\n\nphotoUploadedResultB = " + photoUploadedResultB
                + "\n\n,bankItem.getState()=：" + bankItem.getState()
         + ",\n\nfilePathF=：" + filePathF + ",\n\nfilePathB = " + filePathB);
        // In state 10 with no server front image, both local photos are required. For example,
        // filePathF set and filePathB empty shows the take-photo toast and stops.
        if(bankItem.getState() == 10 && bankItem.getId_pic_path() == null
                && (TextUtils.isEmpty(filePathF) || TextUtils.isEmpty(filePathB))) {
            ToastUtils.show(getString(R.string.please_take_photo));
            return;
        }
        // In state 10 without a server front image, the front must have an uploaded id. In other
        // states an error appears only when a local front photo exists but its id is missing, so
        // no local photo passes.
        if(bankItem.getState() == 10 && bankItem.getId_pic_path()==null ) {
            if (Strings.isNullOrEmpty(photoUploadedResultF)) {
                ToastUtils.show(getString(R.string.upload_failed_holder_car_photo_front));
                return;
            }
        }else if(bankItem.getState() != 10 && !TextUtils.isEmpty(filePathF) && Strings.isNullOrEmpty(photoUploadedResultF)){
            ToastUtils.show(getString(R.string.upload_failed_holder_car_photo_front));
            return;
        }
        // Same rule for the back photo, keyed on the server sign picture instead of the id
        // picture.
        if(bankItem.getState() == 10 && bankItem.getSign_pic_path()==null ) {
            if (Strings.isNullOrEmpty(photoUploadedResultB)) {
                ToastUtils.show(getString(R.string.upload_failed_holder_car_photo_back));
                return;
            }
        }else if(bankItem.getState() != 10 && !TextUtils.isEmpty(filePathB) && Strings.isNullOrEmpty(photoUploadedResultB)){
            ToastUtils.show(getString(R.string.upload_failed_holder_car_photo_back));
            return;
        }
        // The same bankItem is handed to the next screen unchanged.
        gotoActivity(ErWang35DeclPhotoActivity.class, ImmutableMap.<String, Object>of(
                "bankItem",bankItem
        ));
    }


    // Stores the uploaded id; on failure deletes the local photo and restores the previous image.
    private void handleBackgroundCallback(String valueUploadId, boolean isFront, String path) {
        SLog.log(SLog.ASSOCIATE, TAG + "->handleBackgroundCallback(),uploadedId=：" + valueUploadId);
        Logger.t(TAG).d(valueUploadId);
        if (!Strings.isNullOrEmpty(valueUploadId)) {
            if(isFront){
                IOs.saveToFile(photoPropF.photoUploadedIdFileName, valueUploadId);
            }else{
                IOs.saveToFile(photoPropB.photoUploadedIdFileName, valueUploadId);
            }
        } else {
            new DelMediaFileAsyncTaskUtil().execute(path);
            // Rollback shows the server image again if one exists, or else the camera placeholder.
            // Removing the path key makes onResume, ivClick and checkAndConfirmListener treat the
            // side as having no local photo.
            if(isFront){
                if(bankItem.getId_pic_path()!= null){
                    Glide.with(this).load(bankItem.getId_pic_path()).fitCenter().into(ivPlusSide);
                }else
                    ivPlusSide.setImageResource(R.drawable.img_camera_shot);
                TaskPhotoPrefs.removeKey(photoPropF.pathKeyName);
            }else{
                if(bankItem.getSign_pic_path() != null){
                    Glide.with(this).load(bankItem.getSign_pic_path()).fitCenter().into(ivMinusSide);
                }else
                    ivMinusSide.setImageResource(R.drawable.img_camera_shot);
                TaskPhotoPrefs.removeKey(photoPropB.pathKeyName);
            }
        }
    }


    /**
     * A null bitmap or a camera failure does nothing. uploadPhoto runs only from the saved
     * callback, after the save task finishes, and then reads the file path from prefs under the
     * same pathKeyName given to DataCollect.
     */
    public void onTakePhoto(final boolean isFront){
        CameraManager.getInstance().takePhoto(this, new CameraManager.CapturePhotoCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if(bitmap!=null){
                    mBitmap = bitmap;
                    if(isFront){
                        imageDC = new DataCollect(photoPropF.path, photoPropF.pathKeyName, ivPlusSide, bitmap);
                    }else{
                        imageDC = new DataCollect(photoPropB.path, photoPropB.pathKeyName, ivMinusSide, bitmap);
                    }
                    imageDC.callback = new DataCollect.OnMediaSaved() {
                        @Override
                        public void saved(String result) {
                            uploadPhoto(isFront);
                        }
                    };
                    new SaveImageAsyncTask().execute(imageDC);
                }
            }

            // Failure is ignored, so the view and stored state stay as they were.
            @Override
            public void onFailure(String reason) {
            }
        });
    }
    /**
     * Every exit below dismisses the loading dialog and calls handleBackgroundCallback, so the
     * dialog never stays open and a failed upload is rolled back.
     */
    public void uploadPhoto(final boolean isFront){
        Utils.showLoadingDialog(this, this.getString(R.string.uploading_pic_dialog),true);
        String filePath ;
        if(isFront){
            filePath = TaskPhotoPrefs.getPref().getString(photoPropF.pathKeyName, "");
        }else{
            filePath = TaskPhotoPrefs.getPref().getString(photoPropB.pathKeyName, "");
        }
        Logger.t(TAG).d(filePath);
        try {
            // Sends the file with the location fields latitude, longitude and locatedAddress plus
            // the bare file name, for example "/dir/sub/a.jpg" gives "a.jpg".
            RetrofitService.uploadFileAndLocations(IOs.createMultipartBodyPartFromFile(filePath),
                    latitude, longitude
                    , locatedAddress
                    , FilenameUtils.getName(filePath)
                    , new Callback<Response2_6_7_UploadPicWithoutPosition>() {
                        @Override
                        public void onResponse(Call<Response2_6_7_UploadPicWithoutPosition> call, Response<Response2_6_7_UploadPicWithoutPosition> response) {
                            Utils.dissLoadingDialog();
                            // A non-2xx HTTP status counts as failure: the upload is rolled back
                            // and the local file deleted.
                            if (!response.isSuccessful()) {
                                MobclickAgent.onEvent(ErWang36HoldCardPhotoActivity.this, getString(R.string.ew_confirm_conn_upload_face_sign_back_service_error));
                                ToastUtils.show(getString(R.string.error_server_interface_exception));
                                handleBackgroundCallback(null, isFront, filePath);
                            } else {
                                Response2_6_7_UploadPicWithoutPosition result = response.body();

                                // Only a body whose result is 0 counts as success. A missing body
                                // or any other code rolls back, and the server message is shown
                                // only when a body exists.
                                if (result == null || result.getResult() != 0) {
                                    if (result != null)
                                        ToastUtils.show(activityThis, result.getMsg());
                                    handleBackgroundCallback(null, isFront, filePath);
                                } else {
                                    // Upload state and id go to prefs, and
                                    // handleBackgroundCallback then writes the id to the file
                                    // that checkAndConfirmListener reads.
                                    if(isFront){
                                        TaskPhotoPrefs.putKeysAndValues(ImmutableMap.<String, Object>of(
                                                photoPropF.uploadState, true,
                                                photoPropF.uploadId, result.getValue()));
                                        // On success the view shows the local file that was just
                                        // uploaded.
                                        ivPlusSide.setImageBitmap(IOs.getBitmapFromFile(filePath));
                                    }else{
                                        TaskPhotoPrefs.putKeysAndValues(ImmutableMap.<String, Object>of(
                                                photoPropB.uploadState, true,
                                                photoPropB.uploadId, result.getValue()));
                                        ivMinusSide.setImageBitmap(IOs.getBitmapFromFile(filePath));
                                    }
                                    handleBackgroundCallback(result.getValue(), isFront, filePath);
                                    MobclickAgent.onEvent(ErWang36HoldCardPhotoActivity.this, getString(R.string.ew_confirm_conn_upload_face_sign_back_success));
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Response2_6_7_UploadPicWithoutPosition> call, Throwable t) {
                            SLog.log(SLog.ASSOCIATE, TAG + "->uploadCardPhotoFileB()->onFailure(),Throwable=：" + t.getLocalizedMessage());
                            // Timeouts, connection errors and runtime exceptions each get their
                            // own analytics event and toast; any other throwable gets neither but
                            // is still rolled back.
                            if (t instanceof SocketTimeoutException) {
                                MobclickAgent.onEvent(ErWang36HoldCardPhotoActivity.this, getString(R.string.ew_confirm_conn_upload_face_sign_back_timeout_ex));
                                ToastUtils.show(getString(R.string.upload_pic_timeout));
                            } else if (t instanceof ConnectException) {
                                MobclickAgent.onEvent(ErWang36HoldCardPhotoActivity.this, getString(R.string.ew_confirm_conn_upload_face_sign_back_connect_ex));
                                ToastUtils.show(activityThis, getString(R.string.upload_failed_take_again));
                            } else if (t instanceof RuntimeException) {
                                MobclickAgent.onEvent(ErWang36HoldCardPhotoActivity.this, getString(R.string.ew_confirm_conn_upload_face_sign_back_runtime_ex));
                                ToastUtils.show(activityThis, getString(R.string.upload_failed_take_again));
                            }
                            Utils.dissLoadingDialog();
                            handleBackgroundCallback(null, isFront, filePath);
                        }
                    }
            );
        } catch (Exception e) {
            SLog.log(SLog.ASSOCIATE, TAG + "->uploadCardPhotoFileB()->onFailure(),Exception=：" + e.getLocalizedMessage());
            Utils.dissLoadingDialog();
            Logger.e(e, "上传照片出错。");
            ToastUtils.show(activityThis, "上传照片出错:" + e.getLocalizedMessage());
            handleBackgroundCallback(null, isFront, filePath);
        }
    }
    /**
     * Opens the viewer with the local path first, else the server URL, and returns true. It
     * returns false only when neither exists. For example, an empty front path with a null id
     * picture path gives false, so the caller shows the example or opens the camera.
     */
    public boolean ivClick(boolean isFront){
        if(isFront){
            String path = TaskPhotoPrefs.getPref().getString(photoPropF.pathKeyName, "");
            if (!TextUtils.isEmpty(path)) {
                gotoActivity(CommonPhotoViewActivity.class, ImmutableMap.<String, Object>of(
                        "url",
                        path
                ));
                return true;
            } else if (bankItem.getId_pic_path() != null) {
                gotoActivity(CommonPhotoViewActivity.class, ImmutableMap.<String, Object>of(
                        "url",
                        bankItem.getId_pic_path()
                ));
                return true;
            }
        }else{
            String path = TaskPhotoPrefs.getPref().getString(photoPropB.pathKeyName, "");
            if (!TextUtils.isEmpty(path)) {
                gotoActivity(CommonPhotoViewActivity.class, ImmutableMap.<String, Object>of(
                        "url",
                        path
                ));
                return true;
            } else if (bankItem.getSign_pic_path() != null) {
                gotoActivity(CommonPhotoViewActivity.class, ImmutableMap.<String, Object>of(
                        "url",
                        bankItem.getSign_pic_path()
                ));
                return true;
            }
        }
        return false;
    }

    /**
     * The flag is cleared before navigating, so returning from the example and tapping again opens
     * the camera; this side uses example type 4.
     */
    private void showExample1() {
        showExample1 = false;
        gotoActivity(CommonLookExampleAndNextActivity.class, ImmutableMap.<String, Object>of(
                CommonLookExampleAndNextActivity.KEY_EXAMPLE_TYPE,
                4));
    }

    /**
     * Same as showExample1 for the back side, with example type 2.
     */
    private void showExample2() {
        showExample2 = false;
        gotoActivity(CommonLookExampleAndNextActivity.class, ImmutableMap.<String, Object>of(
                CommonLookExampleAndNextActivity.KEY_EXAMPLE_TYPE,
                2));
    }
}
