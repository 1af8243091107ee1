/*
 * Shows one EkListObj passed in the intent under "intent.erku". The user can edit its contact name
 * and phone and submit them with applyEkModify. The screen also shows the store photo and a
 * thumbnail of the store video. onCreate must find the record before initView and initData run.
 * The video is downloaded to external storage by a background task, and the thumbnail it returns
 * goes into videoView. Tapping the photo or the thumbnail opens the full photo or the video.
 */
package com.telnolin.erwang.ui.agency;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.EkListObj;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.EditTextHelper;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.google.common.base.Strings;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Agency38ErkuDetailActivity extends BaseActivity implements View.OnClickListener {

    private EditText contactNameEdit;
    private EditText contactPhoneEdit;

    private ImageView photoView;
    private ImageView videoView;

    /**
     * Set once in onCreate; once the views are bound, every other method reads it as non-null.
     */
    private EkListObj erkuModel = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agency38_erku_detail);

        Intent intent = getIntent();
        // Without the extra the method returns before initView, so no views are looked up and no
        // click listeners are set.
        if (intent == null || intent.getSerializableExtra("intent.erku") == null) {
            return;
        }
        erkuModel = (EkListObj) intent.getSerializableExtra("intent.erku");
        if (erkuModel == null) {
            return;
        }

        initView();
        initData();
    }

    private void initView() {
        contactNameEdit = (EditText) findViewById(R.id.edit_contact_name);
        contactPhoneEdit = (EditText) findViewById(R.id.edit_contact_phone);
        photoView = (ImageView) findViewById(R.id.iv_camera_shot_lf);
        photoView.setOnClickListener(this);
        videoView = (ImageView) findViewById(R.id.img_vedio_shot);
        videoView.setOnClickListener(this);
    }

    private void initData() {
        contactNameEdit.setText(erkuModel.getContact_name());
        contactPhoneEdit.setText(erkuModel.getContact_tel());
        // Picasso loads the photo into photoView asynchronously.
        Picasso.with(this).load(erkuModel.getStore_photo()).into(photoView);

        // The download starts only when a video URL exists; otherwise videoView keeps its layout
        // image.
        if ( erkuModel.getStore_video()!=null) {
            new DownloadMediaAsyncTask().execute( erkuModel.getStore_video());
        }
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(BaseActivity.ActionBarStyle.ACTION_BAR_STYLE_TEXT_RIGHT, "二库详情");
        // The right-hand text item saves the changes through submitChange.
        config.setRightText("保存");
        config.setRightListener(new CytActionBarRightListener() {
            @Override
            public void onClick() {
                // submit
                submitChange();
            }
        });
        config.configLeftItem(R.drawable.icon_back_arrow, new CytActionBarLeftListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        return config;
    }

    private void submitChange()  {

        if (erkuModel == null)  {
            return;
        }

        // verify your input.
        if (!EditTextHelper.verifyTextFormat(contactNameEdit, EditTextHelper.VerifyType.CommonNotNull, this)) {
            return;
        }
        if (!EditTextHelper.verifyTextFormat(contactPhoneEdit, EditTextHelper.VerifyType.MobilePhoneNumber, this)) {
            return;
        }

        // Trimmed values are sent with the record's ek_id. erkuModel itself is not updated, so the
        // fields keep the edited text while the record keeps its old values.
        RetrofitService.applyEkModify(erkuModel.getEk_id(),
                contactNameEdit.getText().toString().trim(),
                contactPhoneEdit.getText().toString().trim(),
                new Callback<CYTResponse>() {
            @Override
            public void onResponse(Call<CYTResponse> call, Response<CYTResponse> response) {

                    // The server's message is shown for every HTTP response that has a body,
                    // whether or not it reports success.
                    if (response.body() == null) {
                        ToastUtils.show(Agency38ErkuDetailActivity.this, "修改失败");
                        return;
                    }
                    ToastUtils.show(Agency38ErkuDetailActivity.this, response.body().getMsg());

            }

            @Override
            public void onFailure(Call<CYTResponse> call, Throwable t) {
                ToastUtils.show(Agency38ErkuDetailActivity.this, "修改失败");
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_camera_shot_lf:
                // A null or empty URL makes a tap on that view do nothing.
                if (TextUtils.isEmpty(erkuModel.getStore_photo())) {
                    return;
                }
                Utils.showPhoto(this, erkuModel.getStore_photo());
                break;
            case R.id.img_vedio_shot:
                if (TextUtils.isEmpty(erkuModel.getStore_video())) {
                    return;
                }
                Utils.showVideo(this, erkuModel.getStore_video());
                break;
        }
    }

    /**
     * doInBackground runs off the main thread for the download, and onPostExecute runs on the main
     * thread, which is where videoView may be updated.
     */
    public  class DownloadMediaAsyncTask extends AsyncTask<String, Integer, Bitmap> {


        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // A null result, from a failed save or a failed thumbnail, leaves videoView with no
            // image.
            videoView.setImageBitmap(bitmap);
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            String url = "";
            String localPath = "";
            Bitmap dest = null;
            // Called with no URL, the task returns null.
            if (params == null || params.length <= 0) {
                return dest;
            }
            url = params[0];
            // The local file is named after the URL's last path segment under /YCK/Download/ on
            // external storage. For example, a URL ending in "a/b/v1.mp4" saves to
            // ".../YCK/Download/v1.mp4".
            String downloadPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/YCK/Download/";
            localPath = downloadPath + url.substring(url.lastIndexOf("/") + 1, url.length());
            if (Strings.isNullOrEmpty(url)) {
                return dest;
            }
            // The thumbnail is made only from a file that IOs.saveFile reports as saved; otherwise
            // dest stays null.
            if (IOs.saveFile(url, localPath)) {
                // get video thumb

                dest = ThumbnailUtils.createVideoThumbnail(localPath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                if (dest != null && !Strings.isNullOrEmpty(localPath)) {
                    IOs.saveBitmapToFile(localPath + ".jpg", dest, Bitmap.CompressFormat.JPEG);
                }
            }
            return dest;
        }
    }
}
