/*
 * A registration step in which the user records a short storefront video, then the finish button
 * uploads it with the current location and submits the whole registration. The capture callback
 * shows the first frame, saves it, and stores the video path both in Prefs and in videoPath. On
 * finish, the location is written to Prefs, the upload's returned id is stored as the store video
 * id, and registerErWang reads every registration field back from Prefs to build the request. The
 * server's result code then picks the checking, already-registered or failed screen.
 */
package com.telnolin.erwang.ui.erwang;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.camera.CameraManager;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.Response2_6_7_UploadPicWithoutPosition;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BasicUploadImageWithLocationActivity;
import com.telnolin.erwang.ui.common.CommonLookExampleActivity;
import com.telnolin.erwang.ui.common.CommonRegisterAlreadyActivity;
import com.telnolin.erwang.ui.common.CommonRegisterCheckingActivity;
import com.telnolin.erwang.ui.common.CommonRegisterFailedActivity;
import com.telnolin.erwang.ui.common.CommonVidioPlayerACtivity;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.IntentsParameters;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.google.common.base.Strings;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * T is only passed through to the base upload-with-location activity, from which the location
 * fields, progress-dialog members and activityThis are inherited.
 */
public class ErWang10RegisterStep5Activity<T> extends BasicUploadImageWithLocationActivity<T> {


    /**
     * Shows the video's first frame. A tap plays the recorded video or starts recording, and a
     * long press always records again.
     */
    @BindView(R.id.iv_take_vedio)
    ImageView imageView;

    /**
     * Local path of the recorded video; null or empty means nothing has been recorded yet, which
     * blocks finishing.
     */
    private String videoPath = null;


    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        // The layout has to be set before imageView is handed to the load task below.
        setContentView( R.layout.activity_erwang10_register_step5_upload_store_video );
        // Uses the same pref key and file name that the capture callbacks save the first frame
        // under, but with a null bitmap because nothing has been captured in this session yet.
        DataCollect dataCollect = new DataCollect( "StoreFrontDoorVideoFirstFramePath", "StoreFrontDoorVideoFirstFrame.JPEG", imageView, null );
        new LoadSaveImageAsyncTask().execute( dataCollect );

        // Restores an earlier recording's path, so the finish check and tap-to-play still work
        // after the screen is reopened.
        videoPath = Prefs.getString( "StoreFrontDoorVideoPath", "" );
    }


    @OnLongClick( R.id.iv_take_vedio )
    protected boolean onLongClick( View v ) {
        // A long press records a new video even if one exists, replacing the stored path and
        // thumbnail.
        CameraManager.getInstance().takeShortVideo( activityThis, new CameraManager.CaptureShortVideoCallBack() {
            @Override
            public void onSuccess( String videoPath, Bitmap firstFrame ) {
                // The thumbnail only changes when a frame was extracted, but the save task and the
                // path update still run when firstFrame is null.
                if ( firstFrame != null ) {
                    imageView.setImageBitmap( firstFrame );
                }
                final DataCollect dataCollect = new DataCollect( "StoreFrontDoorVideoFirstFramePath", "StoreFrontDoorVideoFirstFrame.JPEG", imageView, firstFrame );
                new SaveImageAsyncTask().execute( dataCollect );
                Prefs.putValue( "StoreFrontDoorVideoPath", videoPath );
                // Qualified because the callback parameter videoPath shadows the field; an
                // unqualified assignment would only change the parameter.
                ErWang10RegisterStep5Activity.this.videoPath = videoPath;
            }


            public void onFrameCatched( List<Bitmap> frames ) {

            }


            @Override
            public void onFailure( String msg ) {
                ToastUtils.show( activityThis, "拍摄出错~" );
            }
        } );

        // Returning true consumes the long press, so the view's click listener does not also fire.
        return true;
    }

    @OnClick( {R.id.textView2, R.id.iv_take_vedio, R.id.btn_finish} )
    protected void onClick( final View v ) {
        switch ( v.getId() ) {
            case R.id.textView2:
                Intent intent = new Intent( this, CommonLookExampleActivity.class );
                intent.putExtra( CommonLookExampleActivity.KEY_EXAMPLE_TYPE, 1 );
                this.startActivity( intent );
                break;
            case R.id.iv_take_vedio:
                // Re-read from Prefs so a tap reflects the latest stored recording.
                videoPath = Prefs.getString( "StoreFrontDoorVideoPath", "" );

                // If a recording exists, the tap plays it; if not, the tap starts the same capture
                // flow as a long press.
                if ( !TextUtils.isEmpty( videoPath ) ) {
                    Intent videoIntent = new Intent( this, CommonVidioPlayerACtivity.class );
                    videoIntent.putExtra( "url", videoPath );
                    this.startActivity( videoIntent );
                } else {
                    CameraManager.getInstance().takeShortVideo( activityThis, new CameraManager.CaptureShortVideoCallBack() {
                        @Override
                        public void onSuccess( String videoPath, Bitmap firstFrame ) {
                            if ( firstFrame != null ) {
                                imageView.setImageBitmap( firstFrame );
                            }
                            final DataCollect dataCollect = new DataCollect( "StoreFrontDoorVideoFirstFramePath", "StoreFrontDoorVideoFirstFrame.JPEG", imageView, firstFrame );
                            new SaveImageAsyncTask().execute( dataCollect );
                            Prefs.putValue( "StoreFrontDoorVideoPath", videoPath );
                            ErWang10RegisterStep5Activity.this.videoPath = videoPath;
                        }


                        public void onFrameCatched( List<Bitmap> frames ) {

                        }


                        @Override
                        public void onFailure( String msg ) {
                            ToastUtils.show( activityThis, "拍摄出错~" );
                        }
                    } );
                }

                break;
            case R.id.btn_finish:
                // Finishing needs both a recorded video and an acquired location; if either is
                // missing, the method returns without uploading.
                if ( TextUtils.isEmpty( videoPath ) ) {
                    ToastUtils.show( activityThis, "请先拍摄" );
                    return;
                }
                if ( !( checkLocationAcquired() ) ) {
                    return;
                }
                // The location is saved here because registerErWang later reads
                // CompanyLocatedAddress, CompanyLatitude and CompanyLongitude back from Prefs
                // rather than from fields.
                Map<String, Object> map = new HashMap<>();
                map.put( "CompanyLocatedAddress", locatedAddress );
                map.put( "CompanyLatitude", latitude );
                map.put( "CompanyLongitude", longitude );
                Prefs.putKeysAndValues( map );
                try {
                    // Building the multipart part can throw before any request is sent. That goes
                    // to the catch below, which reports failure through
                    // handleBackgroundCallback(null).
                    RetrofitService.uploadFileAndLocations( IOs.createMultipartBodyPartFromFile( videoPath ), latitude, longitude, locatedAddress, videoPath, new Callback<Response2_6_7_UploadPicWithoutPosition>() {
                        @Override
                        public void onResponse( Call<Response2_6_7_UploadPicWithoutPosition> call, Response<Response2_6_7_UploadPicWithoutPosition> response ) {
                            // Cancels any still-pending post of the dialog runnable before
                            // dismissing, so a dialog that has not appeared yet is not shown after
                            // the response has arrived.
                            mainThreadHandler.removeCallbacks( showProgressDialogRunnable );
                            dismissProgressDialog();

                            Response2_6_7_UploadPicWithoutPosition result = response.body();
                            // A null body and a null value both end in
                            // handleBackgroundCallback(null), which shows the failure toast; only
                            // a non-empty id goes on to registration.
                            if ( null != result ) {
                                if ( null != result.getValue() ) {
                                    Map<String, Object> map = new HashMap<String, Object>() {{
                                        put( "UploadStoreFrontDoorVideoSucceed", true );
                                        put( "UploadStoreFrontDoorVideoSucceedID", result.getValue() );
                                    }};
                                    Prefs.putKeysAndValues( map );
                                }

                                handleBackgroundCallback( result.getValue() );

                            } else {
                                Logger.e( "上传照片出错。result is null." );
                                ToastUtils.show( activityThis, "上传照片出错:没有返回结果" );
                                handleBackgroundCallback( null );
                            }
                        }


                        @Override
                        public void onFailure( Call<Response2_6_7_UploadPicWithoutPosition> call, Throwable t ) {
                            // A transport failure tears down the dialog the same way before the
                            // failure is reported.
                            mainThreadHandler.removeCallbacks( showProgressDialogRunnable );
                            dismissProgressDialog();

                            Logger.e( t, "上传照片出错。" );
                            ToastUtils.show( activityThis, "上传失败，请重新拍照" );
                            handleBackgroundCallback( null );
                        }
                    } );
                } catch ( Exception e ) {
                    Logger.e( e, "上传照片出错。" );
                    ToastUtils.show( activityThis, "上传照片出错:" + e.getLocalizedMessage() );
                    handleBackgroundCallback( null );
                }
                break;
        }
    }


    /**
     * Wrapper that ignores the result; registerErWang always returns true because the request is
     * asynchronous and its outcome arrives later.
     */
    private boolean registerCompany() {
        return registerErWang();
    }


    /**
     * Runs after every upload attempt. A null or empty id shows a failure toast and stops;
     * otherwise the success flag and id are stored before registering, because registerErWang
     * sends UploadStoreFrontDoorVideoSucceedID as store_video.
     */
    protected void handleBackgroundCallback( final String videoId ) {
        if ( Strings.isNullOrEmpty( videoId ) ) {
            ToastUtils.show( this, "上传视频失败。" );
        } else {
            Map<String, Object> maps = new HashMap<String, Object>() {{
                put( "UploadStoreFrontDoorVideoSucceed", true );
                put( "UploadStoreFrontDoorVideoSucceedID", videoId );
            }};
            Prefs.putKeysAndValues( maps );

            registerCompany();
        }
    }


    private boolean registerErWang() {
        // Every field comes from Prefs. String keys not written in this class must already be
        // stored, and any missing one is sent as an empty string.
        SharedPreferences prefs = Prefs.getPref();
        String companyName = prefs.getString( IntentsParameters.CompanyName, "" );
        String licenseId = prefs.getString( "UploadStoreLicensePhotoSucceedID", "" );
        String regNo = prefs.getString( IntentsParameters.CompanyLicenseRegisterNumber, "" );
        String regCapital = prefs.getString( IntentsParameters.CompanyCapital, "" );
        String founddate = prefs.getString( IntentsParameters.CompanyFoundDate, "" );
        String legalRepresentive = prefs.getString( IntentsParameters.CompanyLegalRepresentive, "" );
        String areaId = prefs.getString( "CompanyAreaId", "" );
        String registerAddress = prefs.getString( IntentsParameters.CompanyRegisterAddress, "" );
        String locatedAddress = prefs.getString( "CompanyLocatedAddress", "" );
        String investorName = prefs.getString( "CompanyInvestorName", "" );
        String investorPhoneNumber = prefs.getString( "CompanyInvestorPhoneNumber", "" );
        String contactorName = prefs.getString( "CompanyContactorName", "" );
        String contactorPhoneNumber = prefs.getString( "CompanyContactorPhoneNumber", "" );
        // Coordinates fall back to Double.MIN_VALUE when absent and are sent as strings; for
        // example, a stored 31.25 becomes "31.25".
        String lng = Prefs.getDouble( "CompanyLongitude", Double.MIN_VALUE ).toString();
        String lat = Prefs.getDouble( "CompanyLatitude", Double.MIN_VALUE ).toString();
        String store_photo = prefs.getString( "UploadStoreFrontDoorPhotoSucceedID", "" );
        String storeVideo = prefs.getString( "UploadStoreFrontDoorVideoSucceedID", "" );
        String investorPersonalId = prefs.getString( "CompanyInvestorPersonalId", "" );
        // Defaults to 1 when unset, and is sent as the string "1".
        int cooperationNature = Prefs.getInt( "CooperationNature", 1 );
        Map<String, Object> params = new HashMap<>();
        params.put( "ew_name", companyName );
        params.put( "license_id", licenseId );
        params.put( "business_license", regNo );
        params.put( "registered_capital", regCapital );
        params.put( "found_date", founddate );
        params.put( "corporation_name", legalRepresentive );
        params.put( "area_id", areaId );
        params.put( "business_address", registerAddress );
        params.put( "ew_address", locatedAddress );
        params.put( "ew_manager_name", investorName );
        params.put( "ew_manager_tel", investorPhoneNumber );
        params.put( "ew_operator_name", contactorName );
        params.put( "ew_operator_tel", contactorPhoneNumber );
        params.put( "longitude", lng );
        params.put( "latitude", lat );
        params.put( "store_photo", store_photo );
        params.put( "store_video", storeVideo );
        params.put( "ew_manager_idnum", investorPersonalId );
        params.put( "cooperation_nature", Integer.toString( cooperationNature ) );

        RetrofitService.registerEw( params, new Callback<CYTResponse>() {
            @Override
            public void onResponse( Call<CYTResponse> call, Response<CYTResponse> response ) {
                // Success needs an HTTP success status, a body, and a result code of 0.
                if ( response.isSuccessful() && response.body() != null && response.body().getResult() == 0 ) {
                    gotoActivity( CommonRegisterCheckingActivity.class );
                    Intent intent = new Intent();
                    intent.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP );
                    intent.setClass( ErWang10RegisterStep5Activity.this, CommonRegisterCheckingActivity.class );
                    startActivity( intent );

                    // On success this activity finishes, so going back does not return to the
                    // upload step.
                    finish();
                } else {
                    Logger.e( "注册二网失败：" + response.message() );
                    ToastUtils.show( activityThis, "注册二网失败：" + response.message() );
                    Intent intent = new Intent();
                    // Result code 5 opens the already-registered screen. Any other failure,
                    // including a missing body, opens the failed screen, and this activity stays
                    // open underneath it.
                    if ( response.body() != null && response.body().getResult() == 5 ) {
                        intent.setClass( ErWang10RegisterStep5Activity.this, CommonRegisterAlreadyActivity.class );
                    } else {
                        intent.setClass( ErWang10RegisterStep5Activity.this, CommonRegisterFailedActivity.class );
                    }

                    startActivity( intent );
                }
            }


            @Override
            public void onFailure( Call<CYTResponse> call, Throwable t ) {
                // Transport errors go straight to the failed screen.
                Logger.e( t, "注册二网失败：" + t.getLocalizedMessage() );
                ToastUtils.show( activityThis, "注册二网失败：" + t.getLocalizedMessage() );
                Intent intent = new Intent();
                intent.setClass( ErWang10RegisterStep5Activity.this, CommonRegisterFailedActivity.class );
                startActivity( intent );
            }
        } );
        return true;
    }


    /**
     * Text for the progress dialog the base class manages; the upload callbacks dismiss that
     * dialog.
     */
    @Override
    protected String getProgressDialogMessage() {
        return "请稍候...";
    }


    @Override
    protected String getProgressDialogTitle() {
        return "上传中";
    }
}
