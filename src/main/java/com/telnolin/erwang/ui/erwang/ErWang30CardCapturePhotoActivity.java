/*
 * Captures, uploads and checks the front and back photos of an ID card for the bank item passed in
 * the intent, then opens the next step. Tapping a side opens a viewer if a photo already exists
 * for it, either a local path under the side's TaskPhotoPrefs key or a server path on bankItem.
 * Otherwise it captures a photo, and a long press always captures. Each capture is saved by
 * SaveImageAsyncTask, whose saved callback calls uploadCardPhotoFile, and that ends in
 * handleBackgroundCallback. On success it writes the uploaded id to the side's id file. On failure
 * it deletes the saved photo's folder and clears the pref key. The confirm button and onResume
 * read those same pref keys and id files, so photo state is shared through storage rather than
 * through fields.
 */
package com.telnolin.erwang.ui.erwang;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telnolin.erwang.R;
import com.telnolin.erwang.camera.CameraManager;
import com.telnolin.erwang.log.SLog;
import com.telnolin.erwang.network.Response.Response213_EwBankDetail;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.basic.BasicUploadImage1Activity;
import com.telnolin.erwang.ui.basic.BasicUploadImageWithLocation1Activity;
import com.telnolin.erwang.ui.common.CommonPhotoViewActivity;
import com.telnolin.erwang.ui.event.E;
import com.telnolin.erwang.ui.event.EventModel;
import com.telnolin.erwang.utils.AssociateTaskFilesManager;
import com.telnolin.erwang.utils.DelMediaFileAsyncTaskUtil;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.UploadPhotoUtil;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ErWang30CardCapturePhotoActivity extends BasicUploadImageWithLocation1Activity {
    public static final String TAG = ErWang30CardCapturePhotoActivity.class.getSimpleName();

    private ImageView ivPlusSide;    // 身份证正面
    /**
     * Back-side image view: its listeners use photoPropB and the bank item's back path, mirroring
     * ivPlusSide with photoPropF.
     */
    private ImageView ivMinusSide;
    private TextView tvConfirm;

    /**
     * Per-side photo properties from AssociateTaskFilesManager.getPhotoProp: side number 1 for F
     * and 2 for B. They supply the target path, the TaskPhotoPrefs key holding the saved file
     * path, the file that stores the upload id, and the upload state and id pref keys used by
     * every handler below.
     */
    private AssociateTaskFilesManager.AssoPhotoProp photoPropF;
    private AssociateTaskFilesManager.AssoPhotoProp photoPropB;

    private Response213_EwBankDetail bankItem;
    /**
     * Hold the upload id last received in this activity instance. The confirm check and onResume
     * read the id files instead, so a previous session's upload still counts there.
     */
    private String photoFUploadedId = "";
    private String photoBUploadedId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erwang30_take_photos);
        ivPlusSide = findViewById(R.id.iv_plus_side);
        ivMinusSide = findViewById(R.id.iv_minus_side);
        tvConfirm = findViewById(R.id.tv_confirm);

        // The starting screen must put a serializable "bankItem" in the extras. getExtras() is
        // dereferenced directly, and this same object is forwarded to the next screen.
        bankItem = (Response213_EwBankDetail) getIntent().getExtras().getSerializable("bankItem");
        // The account id, with an empty default, is combined with the bank name, distributor name,
        // brand id and side number to select the photo properties for this card.
        String mUserAccountId = Prefs.getString("UserAccountId", "");
        photoPropF = AssociateTaskFilesManager.getPhotoProp(mUserAccountId, bankItem.getBank_name(), bankItem.getDistributor_name(), bankItem.getBrand_id(), 1);
        photoPropB = AssociateTaskFilesManager.getPhotoProp(mUserAccountId, bankItem.getBank_name(), bankItem.getDistributor_name(), bankItem.getBrand_id(), 2);
        SLog.log(SLog.ASSOCIATE, TAG + "->onCreate(),bankItem=" + bankItem.toString());
        SLog.log(SLog.ASSOCIATE, TAG + "->onCreate(),photoPropF=" + photoPropF.toString() + "\n\n,photoPropB=" + photoPropB.toString());

        //正面点击事件
        ivPlusSide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in a fixed order: a local saved path opens the viewer on it; else a
                // server front path opens the viewer on that URL; else the camera starts. After a
                // failed upload, handleBackgroundCallback removes the pref key, so the next tap
                // captures again unless a server path exists.
                String filename_half_path_uri = TaskPhotoPrefs.getPref().getString(photoPropF.pathKeyName, "");
                if (!TextUtils.isEmpty(filename_half_path_uri)) {  //有图片查看
                    Intent intent = new Intent(ErWang30CardCapturePhotoActivity.this, CommonPhotoViewActivity.class);
                    intent.putExtra("url", filename_half_path_uri);
                    ErWang30CardCapturePhotoActivity.this.startActivity(intent);
                } else if (bankItem.getId_front_path() != null) { //没有图片，上次有图片的情况下
                    Intent intent = new Intent(ErWang30CardCapturePhotoActivity.this, CommonPhotoViewActivity.class);
                    intent.putExtra("url", bankItem.getId_front_path());
                    ErWang30CardCapturePhotoActivity.this.startActivity(intent);
                } else {//照相
                    // The capture result is saved asynchronously, and the upload starts only from
                    // the saved callback. This ordering ensures the pref path read in
                    // uploadCardPhotoFile already points at the new file.
                    CameraManager.getInstance().takeIdCardPhoto(ErWang30CardCapturePhotoActivity.this, new CameraManager.CapturePhotoCallBack() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            // A null bitmap is dropped silently, and onFailure does nothing, so a
                            // failed capture leaves the view and prefs as they were.
                            if (bitmap != null) {
                                // The collect object pairs the target path and pref key with the
                                // view to show the bitmap in. The upload runs only from its saved
                                // callback.
                                BasicUploadImage1Activity.DataCollect<ImageView> datas =
                                        new BasicUploadImage1Activity.DataCollect<>(photoPropF.path, photoPropF.pathKeyName, ivPlusSide, bitmap);
                                datas.callback = new BasicUploadImage1Activity.DataCollect.OnMediaSaved() {
                                    @Override
                                    public void saved(String _path) {
                                        uploadCardPhotoFile(true);
                                    }
                                };

                                new BasicUploadImage1Activity.SaveImageAsyncTask().execute(datas);
                            }
                        }

                        @Override
                        public void onFailure(String errorMessage) {
                        }
                    });
                }
            }
        });
        //正面长点击事件
        ivPlusSide.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CameraManager.getInstance().takeIdCardPhoto(ErWang30CardCapturePhotoActivity.this, new CameraManager.CapturePhotoCallBack() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if (bitmap != null) {
                            BasicUploadImage1Activity.DataCollect<ImageView> datas =
                                    new BasicUploadImage1Activity.DataCollect<>(photoPropF.path, photoPropF.pathKeyName, ivPlusSide, bitmap);
                            datas.callback = new BasicUploadImage1Activity.DataCollect.OnMediaSaved() {
                                @Override
                                public void saved(String _path) {
                                    uploadCardPhotoFile(true);
                                }
                            };

                            new BasicUploadImage1Activity.SaveImageAsyncTask().execute(datas);
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                    }
                });
                return true;
            }
        });

        //负面点击事件
        ivMinusSide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String filename_half_path_uri = TaskPhotoPrefs.getPref().getString(photoPropB.pathKeyName, "");
                if (!TextUtils.isEmpty(filename_half_path_uri)) {
                    Intent intent = new Intent(ErWang30CardCapturePhotoActivity.this, CommonPhotoViewActivity.class);
                    intent.putExtra("url", filename_half_path_uri);
                    ErWang30CardCapturePhotoActivity.this.startActivity(intent);
                } else if (bankItem.getId_back_path() != null) {
                    Intent intent = new Intent(ErWang30CardCapturePhotoActivity.this, CommonPhotoViewActivity.class);
                    intent.putExtra("url", bankItem.getId_back_path());
                    ErWang30CardCapturePhotoActivity.this.startActivity(intent);
                } else {//照相
                    CameraManager.getInstance().takeIdCardPhoto(ErWang30CardCapturePhotoActivity.this, new CameraManager.CapturePhotoCallBack() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            if (bitmap != null) {
                                BasicUploadImage1Activity.DataCollect<ImageView> datas =
                                        new BasicUploadImage1Activity.DataCollect<>(photoPropB.path, photoPropB.pathKeyName, ivMinusSide, bitmap);
                                datas.callback = new BasicUploadImage1Activity.DataCollect.OnMediaSaved() {
                                    @Override
                                    public void saved(String _path) {
                                        // false selects the back-side props in uploadCardPhotoFile.
                                        uploadCardPhotoFile(false);
                                    }
                                };

                                new BasicUploadImage1Activity.SaveImageAsyncTask().execute(datas);
                            }

                        }

                        @Override
                        public void onFailure(String errorMessage) {
                        }
                    });
                }
            }
        });

        //负面长点击
        ivMinusSide.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CameraManager.getInstance().takeIdCardPhoto(ErWang30CardCapturePhotoActivity.this, new CameraManager.CapturePhotoCallBack() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if (bitmap != null) {
                            BasicUploadImage1Activity.DataCollect<ImageView> datas =
                                    new BasicUploadImage1Activity.DataCollect<>(photoPropB.path, photoPropB.pathKeyName, ivMinusSide, bitmap);
                            datas.callback = new BasicUploadImage1Activity.DataCollect.OnMediaSaved() {
                                @Override
                                public void saved(String _path) {
                                    uploadCardPhotoFile(false);
                                }
                            };
                            new BasicUploadImage1Activity.SaveImageAsyncTask().execute(datas);
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {

                    }
                });
                return true;
            }
        });

        //下一步
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Upload ids are read from the files written by handleBackgroundCallback, and
                // local paths from TaskPhotoPrefs. An empty id with a local path means the upload
                // failed or has not finished.
                final String photoUploadedResultF = IOs.readStringFromFile(photoPropF.photoUploadedIdFileName);
                final String photoUploadedResultB = IOs.readStringFromFile(photoPropB.photoUploadedIdFileName);
                final String filePathF = TaskPhotoPrefs.getPref().getString(photoPropF.pathKeyName, "");
                final String filePathB = TaskPhotoPrefs.getPref().getString(photoPropB.pathKeyName, "");
                SLog.log(SLog.ASSOCIATE, TAG + "->onClick(),photoUploadedResultF=：" + photoUploadedResultF + ",\n\nphotoUploadedResultB = " + photoUploadedResultB
                        + "\n\n,bankItem.getState()=：" + bankItem.getState() + ",\n\nfilePathF=：" + filePathF + ",\n\nfilePathB = " + filePathB);

                // This is a first capture only when the item is in state 10 and the server has no
                // front photo.
                boolean firstTimeCaptureFPic = (bankItem.getState() == 10
                        && bankItem.getId_front_path() == null);

                //首次照片都没传
                if (firstTimeCaptureFPic && (TextUtils.isEmpty(filePathF)
                        || (TextUtils.isEmpty(filePathB) && bankItem.getId_back_path() == null))) {
                    ToastUtils.show(ErWang30CardCapturePhotoActivity.this.activityThis,
                            ErWang30CardCapturePhotoActivity.this.getString(R.string.please_take_photo));
                    return;
                }

                //上传异常
                if (firstTimeCaptureFPic) {
                    if (Strings.isNullOrEmpty(photoUploadedResultF)) {
                        ToastUtils.show(ErWang30CardCapturePhotoActivity.this,
                                ErWang30CardCapturePhotoActivity.this.getString(R.string.upload_failed_holder_car_photo_front));
                        return;
                    }
                } else {
                    if (bankItem.getState() != 10 && !TextUtils.isEmpty(filePathF) && Strings.isNullOrEmpty(photoUploadedResultF)) {
                        ToastUtils.show(ErWang30CardCapturePhotoActivity.this,
                                ErWang30CardCapturePhotoActivity.this.getString(R.string.upload_failed_holder_car_photo_front));
                        return;
                    }
                }

                // The back side uses the same rule as the front, based on the back server path and
                // the back id file.
                boolean firstTimeCaptureBPic = (bankItem.getState() == 10
                        && bankItem.getId_back_path() == null);

                if (firstTimeCaptureBPic) {
                    if (Strings.isNullOrEmpty(photoUploadedResultB)) {
                        ToastUtils.show(ErWang30CardCapturePhotoActivity.this,
                                ErWang30CardCapturePhotoActivity.this.getString(R.string.upload_failed_holder_car_photo_back));
                        return;
                    }
                } else {
                    if (bankItem.getState() != 10 && !TextUtils.isEmpty(filePathB) && Strings.isNullOrEmpty(photoUploadedResultB)) {
                        ToastUtils.show(ErWang30CardCapturePhotoActivity.this,
                                ErWang30CardCapturePhotoActivity.this.getString(R.string.upload_failed_holder_car_photo_back));
                        return;
                    }
                }

                //下一个节点
                Intent intent;
                // A facesignflag of 0 goes to the declaration video screen. Any other value goes
                // to the hold-card photo screen. Both receive the same bankItem under "bankItem".
                if (bankItem.getFacesignflag()==0) {
                    intent = new Intent(ErWang30CardCapturePhotoActivity.this, ErWang30TakeDeclvideoActivity.class);
                }else{
                    intent = new Intent(ErWang30CardCapturePhotoActivity.this, ErWang36HoldCardPhotoActivity.class);
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("bankItem", bankItem);
                intent.putExtras(bundle);
                ErWang30CardCapturePhotoActivity.this.startActivity(intent);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        //初始化显示数据
        if (TextUtils.isEmpty(TaskPhotoPrefs.getPref().getString(photoPropF.pathKeyName, "")) && bankItem.getId_front_path() != null) {
            Glide.with(this).load(bankItem.getId_front_path()).fitCenter().into(ivPlusSide);
        } else if (!TextUtils.isEmpty(TaskPhotoPrefs.getPref().getString(photoPropF.pathKeyName, ""))) {
            String photoUploadedResultF = IOs.readStringFromFile(photoPropF.photoUploadedIdFileName);
            if (!TextUtils.isEmpty(photoUploadedResultF)) {
                BasicUploadImage1Activity.DataCollect<ImageView> datas =
                        new BasicUploadImage1Activity.DataCollect<>(null, photoPropF.pathKeyName, ivPlusSide, null);
                new BasicUploadImage1Activity.LoadSaveImageAsyncTask().execute(datas);
            }
        }

        // The back image is restored by the same rules, using photoPropB and the back server path.
        if (TextUtils.isEmpty(TaskPhotoPrefs.getPref().getString(photoPropB.pathKeyName, "")) && bankItem.getId_back_path() != null) {
            Glide.with(this).load(bankItem.getId_back_path()).fitCenter().into(ivMinusSide);
        } else if (!TextUtils.isEmpty(TaskPhotoPrefs.getPref().getString(photoPropB.pathKeyName, ""))) {
            String photoUploadedResultB = IOs.readStringFromFile(photoPropB.photoUploadedIdFileName);
            if (!TextUtils.isEmpty(photoUploadedResultB)) {
                BasicUploadImage1Activity.DataCollect<ImageView> datas =
                        new BasicUploadImage1Activity.DataCollect<>(null, photoPropB.pathKeyName, ivMinusSide, null);
                new BasicUploadImage1Activity.LoadSaveImageAsyncTask().execute(datas);
            }
        }
    }

    //上传身份证照片
    private void uploadCardPhotoFile(final boolean isFront) { //isFront=true表示正面照片
        // isFront selects which side's pref key supplies the file path. The saved callbacks pass
        // true for the front and false for the back.
        String filePath;
        if (isFront) {
            filePath = TaskPhotoPrefs.getPref().getString(photoPropF.pathKeyName, "");
        } else {
            filePath = TaskPhotoPrefs.getPref().getString(photoPropB.pathKeyName, "");
        }
        SLog.log(SLog.ASSOCIATE, TAG + "->uploadCardPhotoFile(),filePath=：" + filePath);

        // The upload is sent without location. The callback decides whether the photo is kept or
        // discarded through handleBackgroundCallback.
        UploadPhotoUtil.uploadPhotoNoLocation(filePath, this, new UploadPhotoUtil.UploadPhotoGetValue() {
            @Override
            public void getValue(final String uploadedId) {
                // The same analytics event string is recorded for both sides.
                MobclickAgent.onEvent(ErWang30CardCapturePhotoActivity.this, getString(R.string.ew_confirm_conn_upload_pic_front_success));//事件统计
                if (isFront) {
                    // On success the saved file is decoded into the view, and the upload state and
                    // id are stored in TaskPhotoPrefs. handleBackgroundCallback then also writes
                    // the id to the side's id file.
                    ivPlusSide.setImageBitmap(IOs.getBitmapFromFile(filePath));
                    TaskPhotoPrefs.putKeysAndValues(ImmutableMap.of(photoPropF.uploadState, true, photoPropF.uploadId, uploadedId));
                } else {
                    ivMinusSide.setImageBitmap(IOs.getBitmapFromFile(filePath));
                    TaskPhotoPrefs.putKeysAndValues(ImmutableMap.of(photoPropB.uploadState, true, photoPropB.uploadId, uploadedId));
                }
                handleBackgroundCallback(uploadedId, isFront, filePath);
            }

            @Override
            public void uploadFailure(Throwable e) {
                // e may be null. Timeouts, connection errors and runtime exceptions each show a
                // toast, and other throwable types show none. Every failure then passes a null id,
                // which triggers cleanup.
                if (e != null) {
                    e.printStackTrace();
                }

                if (e instanceof SocketTimeoutException) {
                    ToastUtils.show(getString(R.string.upload_pic_timeout));
                } else if (e instanceof ConnectException) {
                    ToastUtils.show(activityThis, getString(R.string.upload_failed_take_again));
                } else if (e instanceof RuntimeException) {
                    ToastUtils.show(activityThis, getString(R.string.upload_failed_take_again));
                }
                handleBackgroundCallback(null, isFront, filePath);
            }
        });
    }

    /**
     * A non-empty id is kept in the field and in the id file that the confirm check and onResume
     * read. A null or empty id deletes the folder containing the saved photo and restores the
     * server image or the camera placeholder. It also removes the pref key, so the side reads as
     * not yet taken.
     */
    private void handleBackgroundCallback(final String uploadedId, boolean isFront, String filePath) {
        SLog.log(SLog.ASSOCIATE, TAG + "->handleBackgroundCallback(),uploadedId=：" + uploadedId);
        if (!Strings.isNullOrEmpty(uploadedId)) {
            if (isFront) {
                photoFUploadedId = uploadedId;
                IOs.saveToFile(photoPropF.photoUploadedIdFileName, uploadedId);
            } else {
                photoBUploadedId = uploadedId;
                IOs.saveToFile(photoPropB.photoUploadedIdFileName, uploadedId);
            }
        } else {
            // The parent folder of the saved photo is deleted, not just the file, and this runs
            // asynchronously.
            new DelMediaFileAsyncTaskUtil().execute(new File(filePath).getParent());//删除拍照保存的照片

            if (isFront) {
                if (bankItem.getId_front_path() != null) {
                    Glide.with(this).load(bankItem.getId_front_path()).fitCenter().into(ivPlusSide);
                } else {
                    ivPlusSide.setImageResource(R.drawable.img_camera_shot);
                }
                TaskPhotoPrefs.removeKey(photoPropF.pathKeyName);
            } else {
                if (bankItem.getId_back_path() != null) {
                    Glide.with(this).load(bankItem.getId_back_path()).fitCenter().into(ivMinusSide);
                } else {
                    ivMinusSide.setImageResource(R.drawable.img_camera_shot);
                }
                TaskPhotoPrefs.removeKey(photoPropB.pathKeyName);
            }
        }
    }

    @Override
    protected BaseActivity.CytActionBarConfig getActionBarConfig() {
        BaseActivity.CytActionBarConfig config = new BaseActivity.CytActionBarConfig();
        config.init(BaseActivity.ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, getString(R.string.take_photo_id_car));
        return config;

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(EventModel model) {
        // A code of EW_CONFIRM_CONNECT closes this screen. Any other event is ignored.
        if (model.getCode() == E.EventBusFinishActivityCode.EW_CONFIRM_CONNECT) {
            finish();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


}
