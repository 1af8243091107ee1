/*
 * Drives one step of a multi-step flow in which the user records a short declaration video, sees
 * its thumbnail in the image view, uploads it with the current location, and then moves on to
 * ErWang35DeclPhotoActivity with the same bankItem. onCreate reads bankItem from the intent and
 * derives videoProp, whose key and file names link the preference entries written after capture,
 * the saved thumbnail and the file that holds the uploaded id. onResume either downloads the
 * existing video for a bankItem in state 1 or reloads the stored thumbnail. A capture sets
 * vedioPath and chains save then upload. The finish check later reads the id file that
 * handleBackgroundCallback writes.
 */
package com.telnolin.erwang.ui.erwang;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.camera.CameraManager;
import com.telnolin.erwang.log.SLog;
import com.telnolin.erwang.network.Response.Response213_EwBankDetail;
import com.telnolin.erwang.network.Response.Response2_6_7_UploadPicWithoutPosition;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BasicUploadImage1Activity;
import com.telnolin.erwang.ui.basic.BasicUploadImageWithLocation1Activity;
import com.telnolin.erwang.ui.common.CommonLookExampleActivity;
import com.telnolin.erwang.ui.common.CommonVidioPlayerACtivity;
import com.telnolin.erwang.ui.event.E;
import com.telnolin.erwang.ui.event.EventModel;
import com.telnolin.erwang.utils.AssociateTaskFilesManager;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.orhanobut.logger.Logger;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The upload reads latitude, longitude and locatedAddress, and the progress handling uses
 * mainThreadHandler, showProgressDialogRunnable and activityThis; none of these is declared here,
 * so all come from the parent class chain.
 */
public class ErWang30TakeDeclvideoActivity extends BasicUploadImageWithLocation1Activity {
    public static final String TAG = "ErWang30TakeDeclvideoActivity";
    private static final double INVAlID_LOCATION_VALUE = Double.MIN_VALUE;
    private static final String StoreDeclarationVideo = "StoreDeclarationVideo";
    private static final String StoreDeclarationVideoPath = "StoreDeclarationVideoPath";
    private static final String StoreDeclarationVideoFirstFrame = "StoreDeclarationVideoFirstFrame.JPEG";
    private static final String StoreDeclarationVideoFirstFramePath = "StoreDeclarationVideoFirstFramePath";
    /**
     * Property set for this user, bank, distributor and brand with index 3; its pathKeyName,
     * videoPathKeyName, uploadId, uploadState and photoUploadedIdFileName name every storage slot
     * this screen reads and writes.
     */
    private AssociateTaskFilesManager.AssoPhotoProp videoProp;
    private String videoUploadedId = "";
    /**
     * Local path of a video captured in this session; it stays null until a capture succeeds and
     * is never restored from preferences, so the tap handler and the finish check treat empty as
     * "no new capture".
     */
    private String vedioPath = null;
    private Response213_EwBankDetail bankItem;

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.iv_take_vedio)
    ImageView imageView;
    @BindView(R.id.locatedAddress)
    TextView locatedTextView;
    @BindView(R.id.action_title)
    TextView titleTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang30_decl_video);
        titleTextView.setText("拍摄签署声明视频 6/8");
        textView.setText("拍摄签署声明视频");
        // Precondition: the intent must carry extras holding a Serializable "bankItem", because
        // the code below dereferences bankItem without a null check.
        bankItem = (Response213_EwBankDetail) getIntent().getExtras().getSerializable("bankItem");

        final String userName = Prefs.getString("UserAccountId", "");
        // With no stored account id the user name is an empty string, and a videoProp is still
        // built from it.
        videoProp = AssociateTaskFilesManager.getPhotoProp(userName, bankItem.getBank_name(), bankItem.getDistributor_name(), bankItem.getBrand_id(), 3);
        SLog.log(SLog.ASSOCIATE, TAG + "->onCreate(),bankItem=" + bankItem.toString());
        SLog.log(SLog.ASSOCIATE, TAG + "->onCreate(),videoProp=" + videoProp.toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // State 1 with no thumbnail stored under pathKeyName means the record already has a
        // server-side video that is not cached here, so it is downloaded from getVideo_id_path().
        // Every other case loads the locally stored thumbnail. This runs on every resume,
        // including a return from the camera or the player.
        if (TextUtils.isEmpty(TaskPhotoPrefs.getPref().getString(videoProp.pathKeyName, "")) && bankItem.getState() == 1) {
            new DownloadMediaAsyncTask().execute(bankItem.getVideo_id_path());
        } else {
            // Passes no file path and no bitmap, only the preference key and the target view, so
            // LoadSaveImageAsyncTask has nothing new to save.
            final BasicUploadImage1Activity.DataCollect dataCollect = new BasicUploadImage1Activity.DataCollect(null, videoProp.pathKeyName, imageView, null);
            new BasicUploadImage1Activity.LoadSaveImageAsyncTask().execute(dataCollect);
        }
    }

    /**
     * A long press always records a new video, even when one already exists, whereas a tap plays
     * an existing one. Returning true consumes the long press, so Android does not also deliver a
     * click for it.
     */
    @OnLongClick(R.id.iv_take_vedio)
    protected boolean onLongClick(View view) {
        CameraManager.getInstance().takeShortVideo(this, new CameraManager.CaptureShortVideoCallBack() {
            @Override
            public void onSuccess(String videoPath, Bitmap bitmap) {
                // The preview bitmap may be null; imageView then keeps its old image, but the save
                // and upload chain still runs.
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
                videoUploadedId = "";
                final BasicUploadImage1Activity.DataCollect dataCollect = new BasicUploadImage1Activity.DataCollect(videoProp.path, videoProp.pathKeyName, imageView, bitmap);
                // The upload starts only from this saved callback, so the order is always capture,
                // then thumbnail save, then upload.
                dataCollect.callback = new BasicUploadImage1Activity.DataCollect.OnMediaSaved() {
                    @Override
                    public void saved(final String filePath) {
                        uploadSpotPhotoFile();
                    }
                };
                new BasicUploadImage1Activity.SaveImageAsyncTask().execute(dataCollect);

                // Records the raw video path under videoPathKeyName and in vedioPath.
                // uploadSpotPhotoFile and the finish check read the field, not a parameter.
                TaskPhotoPrefs.putValue(videoProp.videoPathKeyName, videoPath);
                vedioPath = videoPath;
            }

            public void onFrameCatched(List<Bitmap> bitmaps) {

            }

            @Override
            public void onFailure(String error) {
                ToastUtils.show(ErWang30TakeDeclvideoActivity.this, "拍摄出错~");
            }
        });

        return true;
    }

    /**
     * Downloads the video at the given URL into YCK/Download on external storage and returns a
     * full-screen thumbnail. onPostExecute runs on the main thread and receives null when the URL
     * is empty or the save fails, which clears imageView.
     */
    public class DownloadMediaAsyncTask extends AsyncTask<String, Integer, Bitmap> {

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            imageView.setImageBitmap(bitmap);
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            if (strings != null && strings.length > 0 && !Strings.isNullOrEmpty(strings[0])) {
                // The file name is everything after the last slash: ".../v/abc.mp4" gives
                // ".../YCK/Download/abc.mp4". A URL with no slash keeps the whole string, because
                // lastIndexOf returns -1 and substring starts at 0.
                String filePath = Environment.getExternalStorageDirectory()
                        .getAbsolutePath() + "/YCK/Download/"
                        + strings[0].substring
                        (strings[0].lastIndexOf("/")
                                + 1, strings[0].length());

                if (!Strings.isNullOrEmpty(strings[0]) && IOs.saveFile(strings[0], filePath)) {
                    // The thumbnail is built only when saveFile reports true. ThumbnailUtils can
                    // return null when no frame is readable, and that null is passed on as the
                    // result.
                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                    //保存到本地缓存
                    if (bitmap != null) {
                        IOs.saveBitmapToFile(filePath + ".jpg", bitmap, Bitmap.CompressFormat.JPEG);
                    }
                    return bitmap;
                }
            }
            return null;
        }
    }

    @OnClick({R.id.iv_take_vedio, R.id.btn_finish, R.id.textView2})
    protected void onClick(View view) {
        // One handler serves three views and dispatches on the view id.
        switch (view.getId()) {
            case R.id.btn_finish:
                // Reads the id that handleBackgroundCallback saved, but only after an upload of the
                // latest capture succeeded; a null or empty result counts as no successful upload.
                final String photoUploadedResult = TextUtils.isEmpty(videoUploadedId) ? null : IOs.readStringFromFile(videoProp.photoUploadedIdFileName);
                SLog.log(SLog.ASSOCIATE, TAG + "->onClick(),photoUploadedResult=" + photoUploadedResult);
                // Finish rules: a record not in state 1 needs a new capture whose upload left an
                // id. A state-1 record may go on with its existing video, but if a new one was
                // captured, that upload must also have left an id. For example, state 1 with no
                // new capture goes straight to the next step.
                if (bankItem.getState() != 1 && TextUtils.isEmpty(vedioPath)) {
                    ToastUtils.show(activityThis, "请先拍摄视频");
                    return;
                } else if (bankItem.getState() != 1) {
                    if (Strings.isNullOrEmpty(photoUploadedResult)) {
                        ToastUtils.show(this, "上传视频文件失败，请重新拍摄");
                        return;
                    }
                } else {
                    if (!TextUtils.isEmpty(vedioPath)) {
                        if (Strings.isNullOrEmpty(photoUploadedResult)) {
                            ToastUtils.show(this, "上传视频文件失败，请重新拍摄");
                            return;
                        }
                    }
                }
                // Hands the same bankItem to the next step through a Serializable extra.
                final Intent photo = new Intent(this, ErWang35DeclPhotoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bankItem", bankItem);
                photo.putExtras(bundle);
                startActivity(photo);
                break;

            case R.id.textView2:
                Intent intent = new Intent(ErWang30TakeDeclvideoActivity.this, CommonLookExampleActivity.class);
                intent.putExtra(CommonLookExampleActivity.KEY_EXAMPLE_TYPE, 2);
                startActivity(intent);
                break;

            case R.id.iv_take_vedio:
                // Tap priority: play the newly captured local file first, otherwise play the
                // server video of a state-1 record, and only then start a capture with the same
                // save-then-upload chain as the long press.
                if (!TextUtils.isEmpty(vedioPath)) {
                    Intent playIntent = new Intent(ErWang30TakeDeclvideoActivity.this, CommonVidioPlayerACtivity.class);
                    playIntent.putExtra("url", vedioPath);
                    startActivity(playIntent);
                    return;
                }
                if (bankItem.getState() == 1 && !TextUtils.isEmpty(bankItem.getVideo_id_path())) {
                    Intent detailIntent = new Intent(ErWang30TakeDeclvideoActivity.this, CommonVidioPlayerACtivity.class);
                    detailIntent.putExtra("url", bankItem.getVideo_id_path());
                    startActivity(detailIntent);
                    return;
                }

                CameraManager.getInstance().takeShortVideo(this, new CameraManager.CaptureShortVideoCallBack() {
                    @Override
                    public void onSuccess(String videoPath, Bitmap bitmap) {
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                        }
                        videoUploadedId = "";
                        final BasicUploadImage1Activity.DataCollect dataCollect = new BasicUploadImage1Activity.DataCollect(videoProp.path, videoProp.pathKeyName, imageView, bitmap);
                        dataCollect.callback = new BasicUploadImage1Activity.DataCollect.OnMediaSaved() {
                            @Override
                            public void saved(final String filePath) {
                                uploadSpotPhotoFile();
                            }
                        };
                        new BasicUploadImage1Activity.SaveImageAsyncTask().execute(dataCollect);

                        TaskPhotoPrefs.putValue(videoProp.videoPathKeyName, videoPath);
                        vedioPath = videoPath;
                    }

                    public void onFrameCatched(List<Bitmap> bitmaps) {
                    }

                    @Override
                    public void onFailure(String error) {
                        ToastUtils.show(ErWang30TakeDeclvideoActivity.this, "拍摄出错~");
                    }
                });
                break;
        }
    }

    /**
     * 拍照成功后，上传图片
     */
    private void uploadSpotPhotoFile() {
        // The progress dialog is posted with a 500 ms delay and cancelled on every outcome, so an
        // upload that finishes within half a second never shows it. The runnable is removed first
        // so that two pending shows cannot stack up.
        mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
        mainThreadHandler.postDelayed(showProgressDialogRunnable, 500L);

        SLog.log(SLog.ASSOCIATE, TAG + "->uploadSpotPhotoFile(),vedioPath=" + vedioPath);
        try {
            // Sends the file at vedioPath as a multipart part together with the inherited location
            // values. An exception while building the part or issuing the call is caught below and
            // handled like a failed upload.
            RetrofitService.uploadFileAndLocations(
                    IOs.createMultipartBodyPartFromFile(vedioPath),
                    latitude, longitude, locatedAddress, vedioPath,
                    new retrofit2.Callback<Response2_6_7_UploadPicWithoutPosition>() {
                        @Override
                        public void onResponse(Call<Response2_6_7_UploadPicWithoutPosition> call, Response<Response2_6_7_UploadPicWithoutPosition> response) {
                            SLog.log(SLog.ASSOCIATE, TAG + "->uploadSpotPhotoFile()->onResponse(),code=：" + response.code() + ",\n" + " message = " + response.message());
                            mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                            dismissProgressDialog();
                            final Response2_6_7_UploadPicWithoutPosition result = response.body();
                            // Only a non-null body with result 0 counts as success. A null body,
                            // as Retrofit gives on a non-2xx response, or any other result code
                            // goes to the failure branch.
                            if (result != null && result.getResult() == 0) {
                                String uploadedId = result.getValue();
                                // If the server returns an empty id, the id stored earlier under
                                // uploadId is reused. If that is empty too,
                                // handleBackgroundCallback persists nothing.
                                if (Strings.isNullOrEmpty(uploadedId)) {
                                    uploadedId = TaskPhotoPrefs.getString(videoProp.uploadId, "");
                                }
                                // uploadState is set to true and uploadId is overwritten even when
                                // the id is empty.
                                TaskPhotoPrefs.putKeysAndValues(ImmutableMap.<String, Object>of(
                                        videoProp.uploadState, true,
                                        videoProp.uploadId, uploadedId
                                ));

                                handleBackgroundCallback(uploadedId);
                            } else {
                                ToastUtils.show(activityThis, "上传照片出错:" + (result != null
                                        ? result.getMsg() : response.message()));
                                handleBackgroundCallback(null);
                            }
                        }

                        @Override
                        public void onFailure(Call<Response2_6_7_UploadPicWithoutPosition> call, Throwable t) {
                            SLog.log(SLog.ASSOCIATE, TAG + "->uploadSpotPhotoFile()->onFailure(),Throwable=：" + t.getLocalizedMessage());
                            mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
                            dismissProgressDialog();
                            ToastUtils.show(activityThis, "上传失败，请重新拍照");
                            handleBackgroundCallback(null);
                        }
                    });
        } catch (Exception exception) {
            SLog.log(SLog.ASSOCIATE, TAG + "->uploadSpotPhotoFile(),Exception=：" + exception.getLocalizedMessage());
            Logger.e(exception, "上传照片出错。");

            ToastUtils.show(activityThis, "上传照片出错:" + exception.getLocalizedMessage());
            handleBackgroundCallback(null);
        }
    }

    /**
     * Every upload path ends here. A non-empty id is kept in videoUploadedId and written to
     * photoUploadedIdFileName, where the finish check reads it. A null or empty id leaves the
     * previously written file untouched. In every case the pending dialog is cancelled and any
     * shown dialog is dismissed.
     */
    private void handleBackgroundCallback(String uploadedId) {
        SLog.log(SLog.ASSOCIATE, TAG + "->handleBackgroundCallback(),uploadedId=：" + uploadedId);
        if (!Strings.isNullOrEmpty(uploadedId)) {
            videoUploadedId = uploadedId;

            IOs.saveToFile(videoProp.photoUploadedIdFileName, uploadedId);
        }
        mainThreadHandler.removeCallbacks(showProgressDialogRunnable);
        dismissProgressDialog();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "拍摄面签视频 6/8");
        return config;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventModel model) {
        // An event with code EW_CONFIRM_CONNECT closes this screen. It is delivered on the main
        // thread, and only because isRegisterEventBus returns true.
        if (model.getCode() == E.EventBusFinishActivityCode.EW_CONFIRM_CONNECT) {
            finish();
        }
    }

    @Override
    protected String getProgressDialogTitle() {
        return "上传中";
    }

    @Override
    protected String getProgressDialogMessage() {
        return "请稍候...";
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
