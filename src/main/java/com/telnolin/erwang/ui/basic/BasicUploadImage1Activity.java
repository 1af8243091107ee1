/*
 * Base activity for screens that capture photos, persist them and redisplay them. PhotoNames pairs
 * each file name with the TaskPhotoPrefs key that stores where that file was saved.
 * SaveImageAsyncTask writes a DataCollect's bitmap to a temporary JPEG in the background, resizes
 * it into its final name under the app photo directory and records the path. It then reports that
 * path to the callback on the UI thread. LoadSaveImageAsyncTask does the reverse: it reads the
 * recorded path for a key, decodes the file and puts the bitmap into the DataCollect's ImageView.
 */
package com.telnolin.erwang.ui.basic;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ImageView;

import com.telnolin.erwang.CytApplication;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.TaskFilesManager;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.google.common.collect.ImmutableMap;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import me.echodev.resizer.Resizer;

public class BasicUploadImage1Activity<T> extends AsyncTaskActivity<T> {


    /**
     * Each file name has a matching ...Path constant used as a preference key. CarBackPhoto and
     * CarBackRightPhoto share both file name and key, so they refer to the same stored photo.
     */
    public interface PhotoNames {
        String CarBackPhoto = "CarBackRightPhoto.JPEG";
        String CarBackPhotoPath = "CarBackRightPhotoPath";
        /**
         * 车尾右斜照片
         */
        String CarBackRightPhoto = "CarBackRightPhoto.JPEG";
        String CarBackRightPhotoPath = "CarBackRightPhotoPath";

        /**
         * 汽车前部照片
         */
        String CarFrontPhoto = "CarFrontPhoto.JPEG";
        String CarFrontPhotoPath = "CarFrontPhotoPath";
        /**
         * 汽车左前照片
         */
        String CarFrontLeftPhoto = "CarFrontLeftPhoto.JPEG";
        String CarFrontLeftPhotoPath = "CarFrontLeftPhotoPath";
        /**
         * 车驾号照片
         */
        String CarVinPhoto = "CarVinPhoto.JPEG";
        String CarVinPhotoPath = "CarVinPhotoPath";

        /**
         * 店门照片
         */
        String StoreFrontDoorPhoto = "StoreFrontDoorPhoto.JPEG";
        String StoreFrontDoorPhotoPath = "StoreFrontDoorPhotoPath";

        /**
         * 结合点视频
         */
        String CarVideoWithVin = "CarVideoWithVin.MP4";
        String CarVideoWithVinPath = "CarVideoWithVinPath";
        /**
         * 结合点视频的第一帧原图
         */
        String CarVideoWithVinFirstFrame = "CarVideoWithVinFirstFrame.MP4";
        String CarVideoWithVinFirstFramePath = "CarVideoWithVinFirstFramePath";


        /**
         * 营业执照
         */
        String StoreLicensePhoto = "StoreLicensePhoto.JPG";
        String StoreLicensePhotoPath = "StoreLicensePhotoPath";

        /**
         * 店门视频
         */
        String StoreFrontDoorVideo = "StoreFrontDoorVideo.MP4";
        String StoreFrontDoorVideoPath = "StoreFrontDoorVideoPath";
        /**
         * 店门视频的第一帧原图
         */
        String StoreFrontDoorVideoFirstFrame = "StoreFrontDoorVideoFirstFrame.JPEG";
        String StoreFrontDoorVideoFirstFramePath = "StoreFrontDoorVideoFirstFramePath";



    }


    /**
     * Double.MIN_VALUE is the smallest positive double, not the most negative one. As a marker it
     * is distinct from 0.0 but compares greater than any negative coordinate.
     */
    protected static final double INVAlID_LOCATION_VALUE = Double.MIN_VALUE;

    @Override
    protected String getProgressDialogMessage() {
        return "正在上传图片,请稍候...";
    }

    @Override
    protected String getProgressDialogTitle() {
        return "正在上传图片";
    }


    /**
     * Request object shared by both tasks. For saving, bitmap is the input and fullPath is filled
     * in on success. For loading, imageView is the target and bitmap is replaced with the decoded
     * file. task is a generic slot that neither task reads.
     */
    static public class DataCollect<T> {
        public String fullPath;

        public interface OnMediaSaved {
            void saved(String fileFullPath);
        }

        public DataCollect(String photoSavedFileName, String photoSavedPathKeyName, ImageView imageView, Bitmap bitmap) {
            this.photoSavedFileName =  photoSavedFileName;
            this.photoSavedPathKeyName =  photoSavedPathKeyName;
            this.imageView = imageView;
            this.bitmap = bitmap;
        }

        public String photoSavedFileName;
        public String photoSavedPathKeyName;
        public ImageView imageView;
        public Bitmap bitmap;
        public OnMediaSaved callback;
        public  T task;
    }

    static public class SaveImageAsyncTask extends AsyncTask<DataCollect, Integer, DataCollect> {
        /**
         * Runs on the UI thread. A null result means the callback is never called. A failed
         * save comes back without a path and is reported by a toast instead of saved, because
         * callers upload on saved.
         */
        @Override
        protected void onPostExecute(final DataCollect result) {

            super.onPostExecute(result);
            if (result != null && result.callback != null) {
                if (TextUtils.isEmpty(result.fullPath)) {
                    ToastUtils.show(CytApplication.getContext(),"文件保存失败");
                } else {
                    result.callback.saved(result.fullPath);
                }
            }
        }

        @Override
        protected DataCollect doInBackground(DataCollect... inputs) {
            if (inputs != null && inputs.length > 0) {
                DataCollect input = inputs[0];
                String photoDir = TaskFilesManager.getAppPhotoStorePath();
                IOs.ensureDir(photoDir);
                // A random UUID name keeps concurrent saves from overwriting each other's
                // temporary file.
                String tempPhotoPath = photoDir + File.separator + UUID.randomUUID().toString() + ".jpg";
                String savePath;
                // A name that already contains photoDir is taken as a full path; otherwise it is
                // placed under photoDir. Example: with photoDir "/p/Photo", "CarVinPhoto.JPEG"
                // becomes "/p/Photo/CarVinPhoto.JPEG", while "/p/Photo/t1/CarVinPhoto.JPEG" is
                // kept as is.
                if(!input.photoSavedFileName.contains(photoDir))
                    savePath = photoDir + File.separator + input.photoSavedFileName;
                else savePath = input.photoSavedFileName;
                // Creates the parent folder of savePath, so nested names such as the "/p/Photo/t1"
                // example get their subfolder before the write.
                IOs.ensureDir(savePath.substring(0, savePath.lastIndexOf('/')));
                Logger.e("save image :" +  savePath);
                // The full-size bitmap is compressed to the temporary file first, because Resizer
                // reads from a File. The returned flag only decides whether the path is recorded
                // below.
                boolean saveOriginalFile =  IOs.saveBitmapToFile(tempPhotoPath, input.bitmap, Bitmap.CompressFormat.JPEG);
                try {
                    // Resize the temporary full-size image and store it under the final name
                    IOs.saveFile(new Resizer(TaskPhotoPrefs.getApplicationContext())
                            .setTargetLength(1080)
                            .setQuality(100)
                            .setOutputFormat("JPEG")
                            .setOutputDirPath(photoDir)
                            .setSourceImage(new File(tempPhotoPath))
                            .getResizedFile(), savePath);
                    // The path is recorded only when the temporary write reported success. The
                    // temporary file is deleted after the resized copy has been stored.
                    if(saveOriginalFile)
                        TaskPhotoPrefs.putKeysAndValues(ImmutableMap.of(input.photoSavedPathKeyName, savePath));
                    IOs.safeDeleteFile(tempPhotoPath);
                    input.fullPath = savePath;
                    return input;
                } catch (IOException e) {
                    // On IOException the input is returned without a path, so onPostExecute
                    // shows the toast and does not call the callback.
                    Logger.e("save image failed:" +  input.photoSavedFileName);
                    input.fullPath = null;
                    return input;
                }
            }
            return null;
        }
    }

    static public class LoadSaveImageAsyncTask extends AsyncTask<DataCollect, Integer, DataCollect> {
        /**
         * A null bitmap, meaning the file could not be decoded, is still set, which clears the
         * ImageView.
         */
        @Override
        protected void onPostExecute(DataCollect result) {
            if (result != null)
                result.imageView.setImageBitmap(result.bitmap);
        }

        @Override
        protected DataCollect doInBackground(DataCollect... inputs) {

            if (inputs != null && inputs.length > 0) {
                DataCollect input = inputs[0];
                // With no recorded path the task returns null and the ImageView is left unchanged.
                String path = TaskPhotoPrefs.getPref().getString(input.photoSavedPathKeyName, "");
                if (!TextUtils.isEmpty(path)) {
                    Bitmap bitmap = IOs.getBitmapFromFile(path);
                    if (bitmap == null) {
                        // The stored file is gone or unreadable, forget its path
                        TaskPhotoPrefs.putKeysAndValues(ImmutableMap.of(input.photoSavedPathKeyName, ""));
                    }
                    input.bitmap = bitmap;
                    return input;
                }
            }
            return null;
        }
    }


}
