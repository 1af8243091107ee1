/*
 * Shows the bank-association materials for one audit record: ID card front and back, a signing
 * video, a hand-held ID photo, a signing photo and the first cooperation file. onCreate reads the
 * EwAuditObj from the KEY_EW_AUDIT intent extra, then asks RetrofitService for the matching
 * Response402_EwBankPic, using the audit id as a string. On a successful response with result 0,
 * fillData stores it in ewBankPic, loads each image with Glide, hides sections whose path is empty
 * and starts DownloadMediaAsyncTask to build the video thumbnail. onClick opens
 * CommonPhotoViewActivity or CommonVidioPlayerACtivity with the tapped item's path in the "url"
 * extra, and ignores taps until ewBankPic is set.
 */
package com.telnolin.erwang.ui.bank;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.EwAuditObj;
import com.telnolin.erwang.network.Response.Response402_EwBankPic;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.common.CommonPhotoViewActivity;
import com.telnolin.erwang.ui.common.CommonVidioPlayerACtivity;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.ToastUtils;
import com.google.common.base.Strings;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankAssociationContentActivity extends BaseActivity {

    public static final String TAG = BankAssociationContentActivity.class.getSimpleName();
    /**
     * Intent extra key under which callers pass the EwAuditObj; it is built from the simple class
     * name, so it differs from the contract screen's key of the same name.
     */
    public static final String KEY_EW_AUDIT = TAG + "_key_ew_audit";

    /**
     * Read once in initData; when it is null, getData sends no request and the screen keeps its
     * layout placeholders.
     */
    private EwAuditObj ewAuditObj;
    /**
     * Null until fillData receives a response; onClick reads every path from it, so this one
     * object is what both the images and the taps are based on.
     */
    private Response402_EwBankPic ewBankPic;

    /**
     * The ll_ containers are hidden by fillData when their path is empty, while the iv_ views
     * receive the images and the taps.
     */
    @BindView(R.id.iv_id_card_avatar_page)
    ImageView ivCardAvatarPage;
    @BindView(R.id.iv_id_card_national_emblem_page)
    ImageView ivCardEmblemPage;
    @BindView(R.id.ll_signing_statement_video)
    LinearLayout llSigningVideo;
    @BindView(R.id.iv_signing_statement_video)
    ImageView ivSigningVideo;
    @BindView(R.id.ll_hold_card)
    LinearLayout llHoldCard;
    @BindView(R.id.iv_hold_card)
    ImageView ivHoldCard;
    @BindView(R.id.ll_signing_statement_photo)
    LinearLayout llSigningPhoto;
    @BindView(R.id.iv_signing_statement_photo)
    ImageView ivSigningPhoto;
    @BindView(R.id.iv_cooperation_file)
    ImageView ivCooperationFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_association_content);

        // initData must run first because getData reads ewAuditObj to decide whether to send a
        // request.
        initData();
        getData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig actionBarConfig = new CytActionBarConfig();
        actionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "确认内容");
        return actionBarConfig;
    }

    @OnClick({R.id.iv_id_card_avatar_page, R.id.iv_id_card_national_emblem_page,
            R.id.iv_signing_statement_video, R.id.iv_hold_card,
            R.id.iv_signing_statement_photo, R.id.iv_cooperation_file})
    public void onClick(View view) {
        // The images are clickable while the request is still pending or after it failed, so taps
        // are dropped until there is data.
        if (ewBankPic == null)
            return;

        Intent intent = new Intent();
        // Each case sends the path of the matching ewBankPic field under the "url" extra; only the
        // video case opens the player, the others open the photo viewer.
        switch (view.getId()) {
            case R.id.iv_id_card_avatar_page:
                intent.setClass(this, CommonPhotoViewActivity.class);
                intent.putExtra("url", ewBankPic.getIdFrontPath());
                startActivity(intent);
                break;
            case R.id.iv_id_card_national_emblem_page:
                intent.setClass(this, CommonPhotoViewActivity.class);
                intent.putExtra("url", ewBankPic.getIdBackPath());
                startActivity(intent);
                break;
            case R.id.iv_signing_statement_video:
                intent.setClass(this, CommonVidioPlayerACtivity.class);
                intent.putExtra("url", ewBankPic.getVideoIdPath());
                startActivity(intent);
                break;
            case R.id.iv_hold_card:
                intent.setClass(this, CommonPhotoViewActivity.class);
                intent.putExtra("url", ewBankPic.getIdPicPath());
                startActivity(intent);
                break;
            case R.id.iv_signing_statement_photo:
                intent.setClass(this, CommonPhotoViewActivity.class);
                intent.putExtra("url", ewBankPic.getSignPicPath());
                startActivity(intent);
                break;
            case R.id.iv_cooperation_file:
                // Only the first entry of the pic list is shown and opened; with a null or empty
                // list the tap does nothing, matching fillData, which then loads nothing into this
                // view.
                if (ewBankPic.getPicList() == null || ewBankPic.getPicList().size() == 0)
                    return;
                intent.setClass(this, CommonPhotoViewActivity.class);
                intent.putExtra("url", ewBankPic.getPicList().get(0).getPicPath());
                startActivity(intent);
                break;
        }
    }

    private void initData() {
        // The cast result is null when the caller did not put KEY_EW_AUDIT in the intent.
        ewAuditObj = (EwAuditObj) getIntent().getSerializableExtra(KEY_EW_AUDIT);
    }

    private void getData() {
        if (ewAuditObj == null)
            return;

        // The id is sent as its decimal string, so an id of 42 is requested as "42".
        RetrofitService.getEwBankPic(String.valueOf(ewAuditObj.getId()),
                new Callback<Response402_EwBankPic>() {
                    @Override
                    public void onResponse(Call<Response402_EwBankPic> call, Response<Response402_EwBankPic> response) {
                        // A non-2xx HTTP status shows a toast and leaves the views untouched.
                        if (!response.isSuccessful()) {
                            ToastUtils.show(BankAssociationContentActivity.this, R.string.error_server_interface_exception);
                            return;
                        }
                        // Only result 0 fills the screen; any other result code is dropped without
                        // a toast.
                        if (response.body().getResult() == 0) {
                            fillData(response.body());
                        }
                    }

                    // Network failures show an error toast, leaving the placeholders and every tap
                    // inert.
                    @Override
                    public void onFailure(Call<Response402_EwBankPic> call, Throwable t) {
                        ToastUtils.show(BankAssociationContentActivity.this, R.string.error_server_interface_exception);
                    }
                });
    }

    private void fillData(Response402_EwBankPic ewBankPic) {
        if (ewBankPic == null)
            return;
        // Stored before the images load so that onClick opens the same paths the views display.
        this.ewBankPic = ewBankPic;

        // 填充身份证正反面imageview
        Glide.with(BankAssociationContentActivity.this).load(ewBankPic.getIdFrontPath()).fitCenter()
                .error(R.drawable.img_camera_shot).into(ivCardAvatarPage);

        // The ID card front and back are loaded without a path check and their sections are never
        // hidden; a failed load shows img_camera_shot instead.
        Glide.with(BankAssociationContentActivity.this).load(ewBankPic.getIdBackPath()).fitCenter()
                .error(R.drawable.img_camera_shot).into(ivCardEmblemPage);


        // 获取视频地址失败，则隐藏控件
        if (!TextUtils.isEmpty(ewBankPic.getVideoIdPath())) {
            // 获取视频截图
            new DownloadMediaAsyncTask().execute(ewBankPic.getVideoIdPath());
        } else {
            // Hiding the container removes the thumbnail view with it, so its tap cannot start the
            // player with an empty path.
            llSigningVideo.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(ewBankPic.getIdPicPath())) {
            // 加载手持身份证图像
            Glide.with(BankAssociationContentActivity.this).load(ewBankPic.getIdPicPath()).fitCenter()
                    .error(R.drawable.img_camera_shot).into(ivHoldCard);
        } else {
            // The whole hand-held ID section disappears when there is no path.
            llHoldCard.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(ewBankPic.getSignPicPath())) {
            // 加载签约照片
            Glide.with(BankAssociationContentActivity.this).load(ewBankPic.getSignPicPath()).fitCenter()
                    .error(R.drawable.img_camera_shot).into(ivSigningPhoto);
        } else {
            // The whole signing photo section disappears when there is no path.
            llSigningPhoto.setVisibility(View.GONE);
        }

        // Unlike the sections above, the cooperation file view is not hidden for a null or empty
        // list; it keeps its layout placeholder.
        if (ewBankPic.getPicList() == null || ewBankPic.getPicList().size() <= 0)
            return;
        Glide.with(BankAssociationContentActivity.this).load(ewBankPic.getPicList().get(0).getPicPath()).fitCenter()
                .error(R.drawable.img_camera_shot).into(ivCooperationFile);
    }

    /**
     * Downloads the video to external storage off the main thread, takes a full-screen frame from
     * it with ThumbnailUtils and puts that frame into ivSigningVideo; fillData starts it with one
     * URL.
     */
    public class DownloadMediaAsyncTask extends AsyncTask<String, Integer, Bitmap> {

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // Runs on the main thread; a null bitmap from a failed download or an unreadable video
            // clears the thumbnail image.
            ivSigningVideo.setImageBitmap(bitmap);
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            if ((params != null) && (params.length > 0)) {
                // The local path is the external storage root plus /YCK/Download/ and the URL's
                // last path segment, so ".../media/abc.mp4" is saved as
                // ".../YCK/Download/abc.mp4"; two URLs ending in the same name share one file.
                final String fileName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/YCK/Download/" + params[0].substring(params[0].lastIndexOf("/") + 1, params[0].length());
                // Returns null when the URL is empty or IOs.saveFile reports failure, so no frame
                // is read from a file that was not written.
                if (Strings.isNullOrEmpty(params[0])
                        || !IOs.saveFile(params[0], fileName))
                    return null;

                // The result may be null if no frame can be read.
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(fileName, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                if (bitmap != null && !Strings.isNullOrEmpty(fileName)) {
                    // The JPEG thumbnail is written next to the downloaded video, with ".jpg"
                    // appended to its path.
                    IOs.saveBitmapToFile(fileName + ".jpg", bitmap, Bitmap.CompressFormat.JPEG);
                }

                // The bitmap is returned whatever the JPEG save above does with it.
                return bitmap;
            }
            // Without a URL argument there is nothing to download.
            return null;
        }
    }

}
