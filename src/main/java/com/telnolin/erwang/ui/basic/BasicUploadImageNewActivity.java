/*
 * Provides the base activity for screens that save and show captured photos, along with the
 * background tasks they run. A caller puts a file name, directory, target ImageView and bitmap
 * into a DataCollect. SaveImageAsyncTask writes that bitmap to a temporary JPEG, resizes it and
 * copies the result to the requested path. LoadSaveImageAsyncTask decodes a stored file on a
 * worker thread and shows it in the ImageView on the UI thread. PhotoNames holds fixed name and
 * key strings, and the activity itself only supplies progress dialog texts.
 */
package com.telnolin.erwang.ui.basic;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.telnolin.erwang.utils.IOs;
import com.telnolin.erwang.utils.Prefs;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import me.echodev.resizer.Resizer;

public class BasicUploadImageNewActivity<T> extends AsyncTaskActivity<T> {
    /**
     * Double.MIN_VALUE is the smallest positive double, not a negative one. Subclasses compare
     * longitude against it to tell that no fix has arrived yet.
     */
    protected static final double INVAlID_LOCATION_VALUE = Double.MIN_VALUE;
    /*========================================== Inner Class ================================================*/
    public static class DataCollect {
        public String photoSavedFileName;
        public String photoSavedPath;
        public ImageView imageView;
        public Bitmap bitmap;

        public DataCollect(String photoSavedFileName, String photoSavedPath, ImageView imageView, Bitmap bitmap) {
            this.photoSavedFileName = photoSavedFileName;
            this.photoSavedPath = photoSavedPath;
            this.imageView = imageView;
            this.bitmap = bitmap;
        }
    }

    /**
     * The task encodes to a temporary JPEG, resizes that file, copies the resized copy to the
     * target path and then deletes the temporary file. It returns true only when the first encode
     * succeeded and nothing later threw an IOException.
     */
    public static class SaveImageAsyncTask extends AsyncTask<DataCollect, Integer, Boolean> {
        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
        }

        @Override
        protected Boolean doInBackground(DataCollect... source) {
            // Only the first argument is read. Calling with no arguments returns false without
            // touching storage.
            if (source != null && source.length > 0) {
                DataCollect data = source[0];
                String appTempPath = Environment.getExternalStorageDirectory() + "/YCK/taskPhoto";
                IOs.ensureDir(data.photoSavedPath);
                // A random UUID name gives each run its own temporary file, so two saves do not
                // overwrite each other's intermediate JPEG.
                String fileUUID = UUID.randomUUID().toString();
                String wholeCompressedPath = appTempPath + "/" + fileUUID + ".jpg";
                // Example: path /a/b with name car1 gives /a/b/car1.jpg. The suffix is always
                // appended, so a name already ending in .jpg becomes car1.jpg.jpg.
                String wholePath = data.photoSavedPath + "/" + data.photoSavedFileName + ".jpg";

                Logger.e("upload", "save image :" + wholePath);
                // The outcome of this write is the value the task returns. The resize and copy
                // below do not change it unless they throw.
                boolean result = IOs.saveBitmapToFile(wholeCompressedPath, data.bitmap, Bitmap.CompressFormat.JPEG);
                try {
                    File originalFile = new File(wholeCompressedPath);
                    Resizer resizer = new Resizer(Prefs.getApplicationContext());
                    // The temporary file is resized to a target length of 1080 at full quality and
                    // written as JPEG into the same temporary directory.
                    File targetFile = resizer.setTargetLength(1080)
                            .setQuality(100) // Quality range 0 - 100
                            .setOutputFormat("JPEG")
                            .setOutputDirPath(appTempPath)
                            .setSourceImage(originalFile)
                            .getResizedFile();
                    IOs.saveFile(targetFile, wholePath);
                    // Only the pre-resize temporary file is deleted here, after its resized copy
                    // has reached wholePath.
                    IOs.safeDeleteFile(wholeCompressedPath);
                    return result;
                } catch (IOException e) {
                    // After an IOException, the temporary file is left in place and execution
                    // falls through to return false.
                    Logger.e(e, "save image failed:"+data.photoSavedFileName);
                }
            }
            return false;
        }
    }

    /**
     * Runs decoding off the UI thread and sets the view on the UI thread. A null result means
     * there was nothing to show.
     */
    public static class LoadSaveImageAsyncTask extends AsyncTask<DataCollect, Integer, DataCollect> {

        @Override
        protected void onPostExecute(DataCollect dataCollect) {
            if (dataCollect != null) {
                dataCollect.imageView.setImageBitmap(dataCollect.bitmap);
            }
        }

        @Override
        protected DataCollect doInBackground(DataCollect... source) {
            if (source != null && source.length > 0) {
                DataCollect data = source[0];
                // An empty path skips decoding and yields null, so onPostExecute leaves the view
                // unchanged.
                if (!TextUtils.isEmpty(data.photoSavedPath)) {
                    data.bitmap = IOs.getBitmapFromFile(data.photoSavedPath);
                    return data;
                }
            }
            return null;
        }
    }

    /**
     * Each entry pairs a file name, including its extension, with a companion key string ending in
     * Path.
     */
    public interface PhotoNames {
        String CarFrontPhoto = "CarFrontPhoto" + ".JPEG";
        String CarFrontPhotoPath = "CarFrontPhotoPath";
        String CarFrontLeftPhoto = "CarFrontLeftPhoto" + ".JPEG";
        String CarFrontLeftPhotoPath = "CarFrontLeftPhotoPath";
        String CarBackPhoto = "CarBackRightPhoto" + ".JPEG";
        String CarBackPhotoPath = "CarBackRightPhotoPath";
        String CarBackRightPhoto = "CarBackRightPhoto" + ".JPEG";
        String CarBackRightPhotoPath = "CarBackRightPhotoPath";
        String CarVinPhoto = "CarVinPhoto" + ".JPEG";
        String CarVinPhotoPath = "CarVinPhotoPath";
        String CarVideoWithVin = "CarVideoWithVin" + ".MP4";
        String CarVideoWithVinPath = "CarVideoWithVinPath";
        String CarVideoWithVinFirstFrame = "CarVideoWithVinFirstFrame" + ".MP4";
        String CarVideoWithVinFirstFramePath = "CarVideoWithVinFirstFramePath";
        String StoreFrontDoorVideo = "StoreFrontDoorVideo" + ".MP4";
        String StoreFrontDoorVideoPath = "StoreFrontDoorVideoPath";
        String StoreFrontDoorVideoFirstFrame = "StoreFrontDoorVideoFirstFrame" + ".JPEG";
        String StoreFrontDoorVideoFirstFramePath = "StoreFrontDoorVideoFirstFramePath";


        String StoreFrontDoorPhoto = "StoreFrontDoorPhoto" + ".JPEG";
        String StoreFrontDoorPhotoPath = "StoreFrontDoorPhotoPath";
        String StoreLicensePhoto = "StoreLicensePhoto" + ".JPG";
        String StoreLicensePhotoPath = "StoreLicensePhotoPath";
    }

    /*=============================================================================================*/
    @Override
    protected String getProgressDialogTitle() {
        // These fixed texts give AsyncTaskActivity the title and message for its progress dialog.
        return "正在上传图片";
    }

    @Override
    protected String getProgressDialogMessage() {
        return "正在上传图片,请稍候...";
    }
}
