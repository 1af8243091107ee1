/*
 * Shows one spot-check task's photo slots in a two-column grid and lets the user take each photo,
 * upload it with the device location, and bind the returned file id to the photo record.
 * extractIntent reads the task DTO and spot-check object from the Intent, and initGridLayout then
 * builds one cell per photo and decides what the bottom button does. A capture goes through
 * startCamera, then SaveImageAsyncTask, then uploadPhotoFile, then bindingPhoto, and an error on
 * that chain goes to uploadFiled. photoPropMap ties each slot to its file path and to the
 * TaskPhotoPrefs key that remembers the saved path. nextStep moves on only when every photo has a
 * non-empty file id.
 */
package com.telnolin.erwang.ui.task;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.camera.CameraManager;
import com.telnolin.erwang.location.DBLocationManager;
import com.telnolin.erwang.model.SelfCarObj;
import com.telnolin.erwang.model.SelfSpottestPhoto;
import com.telnolin.erwang.model.SpotCheckPhotoObj;
import com.telnolin.erwang.model.TakePhotoTypeDto;
import com.telnolin.erwang.network.Response.Response2_6_7_UploadPicWithoutPosition;
import com.telnolin.erwang.network.Result.BaseResponse;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.telnolin.erwang.ui.basic.BasicUploadImage1Activity;
import com.telnolin.erwang.ui.common.CommonPhotoViewActivity;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.TaskFilesManager;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.telnolin.erwang.utils.Utils;
import com.telnolin.erwang.widget.LimitMoreActionImageView;
import com.google.common.base.Strings;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.commons.io.FilenameUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** 上传图片
 */
public class Task11UploadMultiplePhotosActivity extends BasicUploadImage1Activity {

    public static final String TAG = Task11UploadMultiplePhotosActivity.class.getSimpleName();

    /**
     * These four fields are overwritten in extractIntent from the Intent or the task. When an
     * extra is missing, the screen finishes before the grid is built, so the initial empty objects
     * are not shown.
     */
    TakePhotoTypeDto takePhotoTypeDto = new TakePhotoTypeDto();

    List<SelfSpottestPhoto> imgList = new ArrayList<>();

    SpotCheckPhotoObj taskObj = new SpotCheckPhotoObj();

    SelfCarObj carInfo = new SelfCarObj();

    @BindView(R.id.tx_vehicle_vin)
    TextView vinText;
    @BindView(R.id.tx_vehicle_model)
    TextView modelText;
    @BindView(R.id.gridlayout)
    GridLayout gridLayout;

    @BindView(R.id.bt_next)
    TextView nextBtn;
    @BindView(R.id.bt_warning)
    TextView warningBtn;
    @BindView(R.id.take_photo_tip)
    TextView tip;

    /**
     * Holds one grid cell's views. The click listeners and upload callbacks capture it, so a
     * result that arrives late still updates the cell it came from.
     */
    private static class ViewHolder {
        LimitMoreActionImageView imageView;
        TextView tvContent;
        TextView tvRemark;
    }

    /**
     * These labels are also the values stored in nextType and compared in nextStep. Editing the
     * text therefore changes the branch token as well.
     */
    private static String CAN_NEXT = "下一步";
    private static String CAN_SUBMIT = "提交";
    private Class<?> nextClass;
    /**
     * Keyed by photo id and filled once in extractIntent, before any cell exists. Photos that
     * share an id share one entry, because put keeps the last value.
     */
    Map<Integer, TaskFilesManager.PhotoProp> photoPropMap = new HashMap<>();
    /**
     * Stays empty until initGridLayout. If it is still empty after the text and video checks,
     * neither follow-up screen is needed.
     */
    private String nextType = "";
    /**
     * The early exits in extractIntent always use this default, because they run before
     * initGridLayout. initGridLayout switches it to Task17RetakeActivity when a photo carries a
     * remark, and it then becomes the submit target.
     */
    private Class<?> failedBackClass = Task2TaskListActivity.class;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task11_upload_photo);
        // extractIntent may already have called finish(). Returning here keeps initGridLayout from
        // working on lists that were never loaded.
        extractIntent();
        if (isFinishing()) {
            return;
        }
        // Clears any cells from the layout so the grid holds exactly one cell per photo.
        gridLayout.removeAllViews();
        initGridLayout();
    }

    @Override
    protected BaseActivity.CytActionBarConfig getActionBarConfig() {

        BaseActivity.CytActionBarConfig config = new BaseActivity.CytActionBarConfig();
        config.init(BaseActivity.ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, getString(R.string.upload_pic));
        return config;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.t(TAG).i("onResume");
    }

    /**
     * Runs four checks in order: the DTO, its image list (null or empty), the spot-check object,
     * and its car. Any failure shows the no-task toast, opens failedBackClass and finishes. Only
     * after all four pass does it fill photoPropMap and the header texts.
     */
    private void extractIntent() {
        Intent intent = getIntent();
        takePhotoTypeDto = (TakePhotoTypeDto) intent.getSerializableExtra("takePhotoTypeDto");
        if (takePhotoTypeDto == null) {
            ToastUtils.show(activityThis, getString(R.string.no_task));
            gotoActivity(failedBackClass);
            finish();
            return;
        }
        imgList = takePhotoTypeDto.getImgList();
        if (imgList == null || imgList.isEmpty()) {
            ToastUtils.show(activityThis, getString(R.string.no_task));
            gotoActivity(failedBackClass);
            finish();
            return;
        }
        taskObj = (SpotCheckPhotoObj) intent.getSerializableExtra("SpotCheckPhotoObj");
        if (taskObj == null) {
            ToastUtils.show(activityThis, getString(R.string.no_task));
            gotoActivity(failedBackClass);
            finish();
            return;
        }

        carInfo = taskObj.getCar();
        if (carInfo == null) {
            ToastUtils.show(activityThis, getString(R.string.no_task));
            gotoActivity(failedBackClass);
            finish();
            return;
        }

        // The photo id is passed for both of the last two arguments.
        for (SelfSpottestPhoto photo: imgList) {
            TaskFilesManager.PhotoProp photoProp = TaskFilesManager.getPhotoProp(taskObj.getSpottestId(), taskObj.getId(),
                    taskObj.getCarId(), photo.getId(), photo.getId());
            photoPropMap.put(photo.getId(), photoProp);
        }

        // Joins brand, trim and model with no separator. For example, "A", "B" and "C" show as
        // "ABC".
        modelText.setText(String.format("%s%s%s", carInfo.getBrandName(), carInfo.getTrimName(), carInfo.getModelName()));
        vinText.setText(carInfo.getChassis());
    }

    /**
     * There are always two columns, and the row count is size/2+1. For example, 5 photos give 3
     * rows and 4 photos also give 3 rows.
     */
    private void initGridLayout() {
        gridLayout.setColumnCount(2);
        gridLayout.setRowCount(imgList.size() / 2 + 1);
        LayoutInflater inflater = LayoutInflater.from(activityThis);
        for ( final SelfSpottestPhoto photo : imgList ) {
            // The cell is inflated with no parent. Its grid layout params are supplied by addView
            // at the end of the loop.
            View view = inflater.inflate(R.layout.item_task7_upload_photo_grid_cell, null);
            final ViewHolder holder = new ViewHolder();
            holder.tvContent = (TextView) view.findViewById(R.id.tv_code_content);
            holder.imageView = (LimitMoreActionImageView) view.findViewById(R.id.iv_camera_shot);
            holder.tvRemark = (TextView) view.findViewById(R.id.tv_remark);
            holder.tvContent.setText(photo.getName());
            // A non-empty remark marks the photo as returned. The remark is shown in the cell, and
            // the screen also switches failedBackClass, which later affects the submit target.
            if (!Strings.isNullOrEmpty(photo.getRemark())) {
                holder.tvRemark.setVisibility(View.VISIBLE);
                holder.tvRemark.setText(String.format("退回原因: %s", photo.getRemark()));
                failedBackClass = Task17RetakeActivity.class;
            } else {
                holder.tvRemark.setVisibility(View.GONE);
            }
            // Shows the photo's own file if it has one, else the path saved in TaskPhotoPrefs,
            // else the camera placeholder.
            loadImg(holder, photo);

            // A tap opens the viewer when the saved path still exists on disk, and otherwise
            // starts the camera. A long press always retakes the photo.
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TaskFilesManager.PhotoProp photoProp = photoPropMap.get(photo.getId());
                    if (photoProp != null) {
                        String mediaUrl = TaskPhotoPrefs.getString(photoProp.pathKeyName, "");
                        if (!TextUtils.isEmpty(mediaUrl) && IOs.fileExisted(mediaUrl)) {
                            Intent intent = new Intent(Task11UploadMultiplePhotosActivity.this, CommonPhotoViewActivity.class);
                            intent.putExtra("url", mediaUrl);
                            Task11UploadMultiplePhotosActivity.this.startActivity(intent);
                            return;
                        }
                    }
                    startCamera(holder, photo);
                }
            });
            holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    startCamera(holder, photo);
                    return true;
                }
            });
            view.setTag(holder);
            // With UNDEFINED positions, GridLayout places cells in list order and fills two per
            // row.
            GridLayout.Spec rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1);
            GridLayout.Spec columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(rowSpec, columnSpec);
            gridLayout.addView(view, params);
        }
        // The order of these checks matters. The video check runs after the text check, so when
        // both lists are non-empty nextClass ends up on the video screen. When neither list is
        // set, the button submits, and failedBackClass already reflects any remarks from the loop.
        if (takePhotoTypeDto.getTextList() != null && !takePhotoTypeDto.getTextList().isEmpty()) {
            nextBtn.setText(CAN_NEXT);
            nextType = CAN_NEXT;
            nextClass = Task13UploadTextActivity.class;
        }
        if (takePhotoTypeDto.getVideoList() != null && !takePhotoTypeDto.getVideoList().isEmpty()) {
            nextBtn.setText(CAN_NEXT);
            nextType = CAN_NEXT;
            nextClass = Task12UploadVideoActivity.class;
        }
        if (Strings.isNullOrEmpty(nextType)) {
            nextBtn.setText(CAN_SUBMIT);
            nextType = CAN_SUBMIT;
            nextClass = failedBackClass;
        }

        // The tip is always visible. Only its text depends on whether a deadline is set.
        if (taskObj.getDeadline() != null && !"".equals(taskObj.getDeadline())) {
            tip.setVisibility(View.VISIBLE);
            tip.setText(String.format("请在%s时间点前拍照上传", taskObj.getDeadline()));
        } else {
            tip.setVisibility(View.VISIBLE);
            tip.setText("请尽快拍照上传");
        }

        // The warning/feedback button appears only for one exact spot-check type name.
        warningBtn.setVisibility("自有车抽查".equals(taskObj.getSpottesttypeName()) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.bt_next })
    public void nextStep(View view) {
        // CAN_NEXT forwards the DTO, with imgList now carrying file ids, and the task to
        // nextClass; this screen stays open. CAN_SUBMIT calls submitSelfTask instead.
        if (!canNext()) {
            ToastUtils.show(activityThis, "请完成照片拍摄任务！");
            return;
        }
        if (CAN_NEXT.equals(nextType)) {
            Logger.d("下一步");
            Intent intent = new Intent();
            takePhotoTypeDto.setImgList(imgList);
            intent.putExtra("takePhotoTypeDto", takePhotoTypeDto);
            intent.putExtra("SpotCheckPhotoObj", taskObj);
            intent.setClass(this, nextClass);
            startActivity(intent);
        } else if (CAN_SUBMIT.equals(nextType)) {
            Logger.d("提交");
            Utils.showLoadingDialog(this, "正在提交", true);
            RetrofitService.submitSelfTask(taskObj, new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    Utils.dissLoadingDialog();
                    if (response.isSuccessful()) {
                        Logger.d("submit result:" + String.valueOf(response.body()));
                        // A successful HTTP reply with no body is routed to onFailure, so the user
                        // sees the same retry toast as for a network error.
                        if (response.body() == null) { onFailure(call, new Throwable()); return;}
                        // Code 200 finishes the screen. Any other code shows the server's message
                        // and leaves the screen open for another try.
                        if (response.body().getCode() == 200) {
                            ToastUtils.show(Task11UploadMultiplePhotosActivity.this, "提交成功");
                            Task11UploadMultiplePhotosActivity.this.finish();
                        }  else {
                            ToastUtils.show(Task11UploadMultiplePhotosActivity.this, response.body().getMessage());
                        }
                    } else {
                        onFailure(call, new Throwable());
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    ToastUtils.show(Task11UploadMultiplePhotosActivity.this.activityThis, "提交失败，请稍后重试！");
                }
            });
        }
    }

    @OnClick({R.id.bt_warning})
    public void feedback(View view) {
        Intent intent = new Intent();
        intent.putExtra("SpotCheckPhotoObj", taskObj);
        intent.setClass(this, Task14SelfFeedBackActivity.class);
        startActivity(intent);
    }

    private void startCamera(final ViewHolder holder, final SelfSpottestPhoto photo) {
        // A null bitmap or a camera failure changes nothing, so the slot keeps whatever it showed
        // before.
        CameraManager.getInstance().takePhoto(activityThis, new CameraManager.CapturePhotoCallBack() {
            @Override
            public void onSuccess(Bitmap result) {
                if (result != null) {
                    Logger.t(TAG).i("success");
                    TaskFilesManager.PhotoProp photoProp = photoPropMap.get(photo.getId());
                    // The map has an entry for every photo id in imgList, so photoProp is found
                    // here. The bitmap is saved to photoProp.path, and the saved callback starts
                    // the upload with the resulting path.
                    final DataCollect collect = new DataCollect<>(photoProp.path, photoProp.pathKeyName, holder.imageView, result);
                    collect.callback = new DataCollect.OnMediaSaved() {
                        @Override
                        public void saved(String path) {
                            uploadPhotoFile(path, holder, photo);
                        }
                    };
                    new SaveImageAsyncTask().execute(new DataCollect[]{collect});
                }
            }

            @Override
            public void onFailure(String result) {

            }
        });
    }

    private void uploadPhotoFile(String path, final ViewHolder holder, final SelfSpottestPhoto photo) {
        TaskFilesManager.PhotoProp photoProp = photoPropMap.get(photo.getId());
        DBLocationManager locationManager = DBLocationManager.getInstance(this);
        final LimitMoreActionImageView imageView = holder.imageView;
        // Without a location the upload is not attempted. The slot is reset like uploadFiled does,
        // except the next button's clickability is left as it was.
        if (!Utils.checkLocation(this)) {
            ToastUtils.show(activityThis, getString(R.string.location_failed_check_permission));
            photo.setFileid("");
            TaskPhotoPrefs.removeKey(photoProp.pathKeyName);
            imageView.setImageResource(R.drawable.img_camera_shot);
            return;
        }
        // This dialog stays open through the upload and is dismissed by bindingPhoto or by
        // uploadFiled.
        Utils.showLoadingDialog(this, getString(R.string.uploading_pic_dialog), true);
        // The file name sent is the last path segment. For example, "/x/y/p1.jpg" becomes
        // "p1.jpg".
        RetrofitService.uploadFileAndLocations(IOs.createMultipartBodyPartFromFile(path), locationManager.getLatitude(), locationManager.getLongitude(), locationManager.getLocatedAddress(), FilenameUtils.getName(path), new Callback<Response2_6_7_UploadPicWithoutPosition>() {
            @Override
            public void onResponse(Call<Response2_6_7_UploadPicWithoutPosition> call, Response<Response2_6_7_UploadPicWithoutPosition> result) {
                // A non-2xx reply or an empty body counts as a failed upload.
                if (!result.isSuccessful() || result.body() == null) {
                    uploadFiled(holder, photo);
                } else {
                    Response2_6_7_UploadPicWithoutPosition body = result.body();
                    // Result 0 means the file was stored and value holds its file id. An empty id
                    // is still treated as a failure.
                    if (body.getResult() == 0) {
                        String fileId = body.getValue();
                        if (Strings.isNullOrEmpty(fileId)) {
                            uploadFiled(holder, photo);
                            return;
                        }
                        // The id is set before binding. If binding then fails, uploadFiled clears
                        // it again, so canNext never sees an unbound id.
                        photo.setFileid(fileId);
                        bindingPhoto(holder, photo);
                    } else {
                        ToastUtils.show(Task11UploadMultiplePhotosActivity.this.activityThis, body.getMsg());
                        uploadFiled(holder, photo);
                    }
                }
            }

            @Override
            public void onFailure(Call<Response2_6_7_UploadPicWithoutPosition> call, Throwable t) {
                Logger.e(t, "文件上传失败");
                uploadFiled(holder, photo);
            }
        });
    }

    private void bindingPhoto(final ViewHolder holder, final SelfSpottestPhoto photo) {
        // Sends the photo record with its new file id. Only code 200 keeps the id; every other
        // outcome resets the slot through uploadFiled.
        RetrofitService.submitPhoto(photo, new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                Utils.dissLoadingDialog();
                if (response.isSuccessful()) {
                    Logger.d("log result:" + String.valueOf(response.body()));
                    if (response.body() == null) { uploadFiled(holder, photo); return;}
                    if (response.body().getCode() == 200) {
                        // Re-enables the button that uploadFiled disables. nextStep still checks
                        // every photo through canNext.
                        nextBtn.setClickable(true);
                        loadImg(holder, photo);
                    } else {
                        uploadFiled(holder, photo);
                    }
                } else {
                    uploadFiled(holder, photo);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                Logger.e(t, "保存图片失败");
                uploadFiled(holder, photo);
            }
        });
    }

    /**
     * Resets one photo slot after any upload or bind error: it clears the file id and the
     * saved-path key and restores the camera placeholder. It also stops the next button from
     * taking clicks until a photo is bound again.
     */
    private void uploadFiled(final ViewHolder holder, final SelfSpottestPhoto photo) {
        // photo is always one of imgList's photos, so this lookup finds the entry made in
        // extractIntent.
        TaskFilesManager.PhotoProp photoProp = photoPropMap.get(photo.getId());
        final LimitMoreActionImageView imageView = holder.imageView;
        nextBtn.setClickable(false);
        photo.setFileid("");
        TaskPhotoPrefs.removeKey(photoProp.pathKeyName);
        imageView.setImageResource(R.drawable.img_camera_shot);
        Utils.dissLoadingDialog();
        ToastUtils.show(activityThis, "图片保存失败，请重新拍照上传.");
    }

    /**
     * Returns false at the first photo whose file id is null or empty. An empty list would return
     * true, but extractIntent rejects empty lists.
     */
    private boolean canNext() {
        for (SelfSpottestPhoto photo: imgList) {
            if (Strings.isNullOrEmpty(photo.getFileid())) {
                return false;
            }
        }
        return true;
    }

    private void loadImg(final ViewHolder holder,final SelfSpottestPhoto photo) {

        // A photo's own file takes priority over the path saved in TaskPhotoPrefs. It is decoded
        // on a one-thread pool, and future.get waits for the result; any exception falls back to
        // the placeholder.
        if (photo.getFile() != null && !Strings.isNullOrEmpty(photo.getFile().getAbsolutePath())) {
            ExecutorService executor = Executors.newFixedThreadPool(1);
            Future<Bitmap> future = executor.submit(new getImage(photo.getFile().getAbsolutePath()));
            try {
                Bitmap b = future.get();
                holder.imageView.setImageBitmap(b);
            } catch (Exception e) {
                Logger.e("获取失败", e);
                holder.imageView.setImageResource(R.drawable.img_camera_shot);
            }
        } else {
            TaskFilesManager.PhotoProp photoProp = photoPropMap.get(photo.getId());
            if (photoProp != null) {
                String mediaUrl = TaskPhotoPrefs.getString(photoProp.pathKeyName, "");
                if (!TextUtils.isEmpty(mediaUrl) && IOs.fileExisted(mediaUrl)) {
                    // Only the preference key and the target view are passed here; the path and
                    // bitmap stay null.
                    DataCollect collect = new DataCollect<>(null, photoProp.pathKeyName, holder.imageView, null);
                    new LoadSaveImageAsyncTask().execute(new DataCollect[]{collect});
                } else {
                    holder.imageView.setImageResource(R.drawable.img_camera_shot);
                }
            } else {
                holder.imageView.setImageResource(R.drawable.img_camera_shot);
            }
        }
    }

    /**
     * Decodes the image file at url into a Bitmap with BitmapFactory when the executor runs it.
     */
    private class getImage implements Callable<Bitmap> {

        String url = "";

        getImage(String url) {
            this.url = url;
        }

        public Bitmap call() throws Exception {
            Logger.d(url);
            return BitmapFactory.decodeFile(url);
        }
    }

}
