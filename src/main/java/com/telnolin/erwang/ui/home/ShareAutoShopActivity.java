/*
 * Shows a share image for one shop and lets the user send it to another app. onCreate reads the
 * shop object from the intent extras and calls initData, which asks the server for the image and
 * decodes the Base64 text it returns into a bitmap. That bitmap, held in decodedImage, is the only
 * state shared between the network reply and the Share click handler, and Share refuses to run
 * until it is set. Each failure path in initData shows a toast and closes the screen through
 * ActivityCollector.
 */
package com.telnolin.erwang.ui.home;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.telnolin.erwang.R;
import com.telnolin.erwang.network.Response.AutoShopInfoObj;
import com.telnolin.erwang.network.Result.JsonResponse;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.utils.ActivityCollector;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareAutoShopActivity extends BaseActivity {

    @BindView(R.id.share_img)
    ImageView shareImg;
    /**
     * Taken from the "shopInfo" extra and passed unchanged to getShopShareImg; it stays null when
     * the activity starts without extras.
     */
    private AutoShopInfoObj shopInfo;
    /**
     * Set only after a reply decodes successfully; Share treats null as "image still loading".
     */
    private Bitmap decodedImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_more_action_dialog);
        Bundle paramsBundle = getIntent().getExtras();
        if (paramsBundle != null) {
            // getSerializable returns null when the key is absent, and the cast of null succeeds,
            // so a missing key leaves shopInfo null without an exception here.
            shopInfo = (AutoShopInfoObj) paramsBundle.getSerializable("shopInfo");
        } else {
            Logger.e("ShareAutoShopActivity bundle获取失败");
            // The screen is closed through ActivityCollector rather than finish().
            ActivityCollector.removeActivityByName(ShareAutoShopActivity.class);
        }
        // Runs in both branches, so the request is sent even when no extras arrived.
        initData();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "分享");
        return config;
    }

    private void initData() {
        // The dialog opened here is closed at the start of both onResponse and onFailure.
        Utils.showLoadingDialog(this, getString(R.string.loading_data_dialog), true);

        RetrofitService.getShopShareImg(shopInfo, new Callback<JsonResponse>() {
            @Override
            public void onResponse(Call<JsonResponse> call, Response<JsonResponse> response) {
                // The loading dialog is dismissed on every reply, before any check. A non-2xx
                // reply or an empty body shows a message and closes the screen.
                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    Logger.d("log result:" + response.body());
                    if (response.body() == null) {
                        ToastUtils.show(ShareAutoShopActivity.this, "图片获取失败，请稍后重试");
                        ActivityCollector.removeActivityByName(ShareAutoShopActivity.class);
                        return;
                    }

                    // Only a result of 0 counts as success; any other value takes the same
                    // toast-and-close path as a transport failure.
                    if (response.body().getResult() == 0) {
                        // The data object is turned into text with toString, and that text is
                        // treated as Base64.
                        String encodedImage = response.body().getData().toString();
                        if (encodedImage.length() > 0) {
                            byte[] decodedString = Base64.decode(encodedImage, Base64.DEFAULT);
                            // decodeByteArray returns null when the bytes are not a decodable
                            // image, which leaves decodedImage null, so Share keeps reporting that
                            // the image is loading.
                            decodedImage = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                            shareImg.setImageBitmap(decodedImage);
                        } else {
                            ToastUtils.show(ShareAutoShopActivity.this, "图片获取失败，请稍后重试");
                            ActivityCollector.removeActivityByName(ShareAutoShopActivity.class);
                        }
                    } else {
                        ToastUtils.show(ShareAutoShopActivity.this, "图片获取失败，请稍后重试");
                        ActivityCollector.removeActivityByName(ShareAutoShopActivity.class);
                    }
                } else {
                    ToastUtils.show(ShareAutoShopActivity.this, "图片获取失败，请稍后重试");
                    ActivityCollector.removeActivityByName(ShareAutoShopActivity.class);
                }
            }

            @Override
            public void onFailure(Call<JsonResponse> call, Throwable t) {
                Utils.dissLoadingDialog();
                ToastUtils.show(ShareAutoShopActivity.this, "图片获取失败，请稍后重试");
                Logger.e(t, "LinkAction_shopShareImg 接口获取失败");
                ActivityCollector.removeActivityByName(ShareAutoShopActivity.class);
            }
        });
    }

    /**
     * The public (View) signature is the form Android uses for click handlers named in a layout.
     */
    public void Share(View view) {
        if (decodedImage == null) {
            ToastUtils.show(this, "图片加载中,请稍后再试");
            return;
        }

        // insertImage writes the bitmap into the shared media store so other apps can read it
        // through the returned content URI. It returns null on failure, which is reported to the
        // user without sharing.
        String path = MediaStore.Images.Media
                .insertImage(getContentResolver(), decodedImage, "分享图片", null);
        if (path == null) {
            ToastUtils.show(this, "图片保存失败，请稍后重试");
            return;
        }
        Uri uri = Uri.parse(path);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The MIME type tells the chooser which apps can take the stream.
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_SUBJECT, "分享图片1");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // createChooser makes the system list matching apps on every share instead of reusing a
        // remembered default.
        startActivity(Intent.createChooser(intent, "分享图片"));
    }
}
