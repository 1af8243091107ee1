/*
 * Base activity for photo-capture screens. It saves bitmaps into a per-account folder on external
 * storage and reloads them from paths kept in Prefs. SaveImageAsyncTask writes the bitmap to a
 * temporary JPEG, resizes it into photoDir under its final name and records that path under the
 * DataCollect's key. It then passes the path to the callback on the UI thread, or toasts when the
 * save failed.
 * LoadSaveImageAsyncTask reads the path stored under a key, decodes it and shows the bitmap in the
 * given ImageView.
 */
package com.telnolin.erwang.ui.basic;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.telnolin.erwang.CytApplication;
import com.telnolin.erwang.utils.AccountPrefs;
import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.Prefs;
import com.telnolin.erwang.utils.ToastUtils;
import com.google.common.collect.ImmutableMap;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import me.echodev.resizer.Resizer;

public class BasicUploadImageActivity<T> extends AsyncTaskActivity<T> {


    /**
     * Each file name is paired with a ...Path key under which Prefs stores its saved location.
     * CarBackPhoto and CarBackRightPhoto use the same name and key.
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


        /**
         * These keys have no paired file name constant here, so their DataCollect callers supply
         * the file name themselves.
         */
        String HolderCarPhotoPath = "HolderCarPhotoPath";

        String SignStatementPhotoPath = "SignStatementPhotoPath";
    }


    /**
     * Double.MIN_VALUE is the smallest positive double, so it is distinct from 0.0 and greater
     * than any negative coordinate.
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
     * Carries one save or load request. bitmap is input when saving and output when loading.
     * fullPath is set only after a successful save. imageView is used only by the load task.
     */
    public static class DataCollect {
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
    }

    static public class SaveImageAsyncTask extends AsyncTask<DataCollect, Integer, DataCollect> {
        @Override
        protected void onPostExecute(DataCollect result) {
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
                String accountName =  AccountPrefs.getString("account_name", "");
                // The folder is rebuilt from the current account name on every save. Example:
                // account_name "a1" gives <external storage>/YCK/a1/Photo.
                String photoDir =  Environment.getExternalStorageDirectory()+"/YCK/"+accountName+"/Photo";
                IOs.ensureDir(photoDir);
                // The random UUID name keeps concurrent saves from overwriting each other's
                // temporary file.
                String tempPhotoPath = photoDir + "/" + UUID.randomUUID().toString() + ".jpg";
                // Unlike the temporary path, this is always photoDir plus the given name. Only
                // photoDir itself is created, so a name with subfolders relies on them already
                // existing.
                String savePath = photoDir + "/" + input.photoSavedFileName;
                Logger.e("uploadimage", "save image :" +  savePath);
                // The full-size bitmap goes to the temporary file first, because Resizer takes a
                // File as its source. The returned flag only controls whether the path is
                // recorded.
                boolean saveOriginalFile =  IOs.saveBitmapToFile(tempPhotoPath, input.bitmap, Bitmap.CompressFormat.JPEG);
                try {
                    // Resize the temporary full-size image and store it under the final name
                    IOs.saveFile(new Resizer(Prefs.getApplicationContext())
                            .setTargetLength(1080)
                            .setQuality(100)
                            .setOutputFormat("JPEG")
                            .setOutputDirPath(photoDir)
                            .setSourceImage(new File(tempPhotoPath))
                            .getResizedFile(), savePath);

                    // fullPath is set as soon as the resized copy is stored, even if the temporary
                    // write had reported failure. The Prefs key, by contrast, is updated only when
                    // that write succeeded.
                    input.fullPath = savePath;
                    if(saveOriginalFile)
                        Prefs.putKeysAndValues(ImmutableMap.of(input.photoSavedPathKeyName, savePath));
                    IOs.safeDeleteFile(tempPhotoPath);
                    return input;
                } catch (IOException e) {
                    // Returns the input without a path, so onPostExecute shows the toast and does
                    // not call the callback.
                    Logger.e(e, "save image failed:" +  input.photoSavedFileName);
                    input.fullPath = null;
                    return input;
                }
            }
            return null;
        }
    }

    static public class LoadSaveImageAsyncTask extends AsyncTask<DataCollect, Integer, DataCollect> {
        @Override
        protected void onPostExecute(DataCollect result) {
            // A null bitmap, meaning an unreadable file, is still set and clears the ImageView.
            if (result != null)
                result.imageView.setImageBitmap(result.bitmap);
        }

        @Override
        protected DataCollect doInBackground(DataCollect... inputs) {

            if (inputs != null && inputs.length > 0) {
                DataCollect input = inputs[0];
                // An empty or missing path returns null, so the ImageView keeps whatever it showed
                // before.
                String path = Prefs.getPref().getString(input.photoSavedPathKeyName, "");
                if (!TextUtils.isEmpty(path)) {
                    Bitmap bitmap = IOs.getBitmapFromFile(path);
                    if (bitmap == null) {
                        // The stored file is gone or unreadable, forget its path
                        Prefs.putKeysAndValues(ImmutableMap.of(input.photoSavedPathKeyName, ""));
                    }
                    input.bitmap = bitmap;
                    return input;
                }
            }
            return null;
        }
    }


}
