package com.telnolin.erwang.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;

import java.util.List;

/**
 * Entry to the camera: each take* call opens CameraCaptureActivity (android.hardware.Camera preview,
 * takePicture / MediaRecorder) and reports its result, on the main thread, to the callback given.
 * A photo is delivered as a Bitmap; a short video as the path of the MP4 written to the folder
 * given (else YCK/Video on external storage) plus its first frame. Only the latest call's callback
 * is kept; closing the camera screen without a result reports nothing.
 */
public class CameraManager {

    public interface CapturePhotoCallBack {
        void onSuccess(Bitmap bitmap);

        void onFailure(String msg);
    }

    public interface CaptureShortVideoCallBack {
        void onSuccess(String videoPath, Bitmap firstFrame);

        void onFailure(String msg);

        /** Frames taken from the recorded video (its first frame). */
        default void onFrameCatched(List<Bitmap> frames) {
        }
    }

    private static CameraManager instance;
    private CapturePhotoCallBack photoCallBack;
    private CaptureShortVideoCallBack videoCallBack;

    public static synchronized CameraManager getInstance() {
        if (instance == null) {
            instance = new CameraManager();
        }
        return instance;
    }

    public void takePhoto(Context context, CapturePhotoCallBack callBack) {
        startPhoto(context, null, callBack);
    }

    /** desc: what to photograph (e.g. the VIN plate), shown over the preview. */
    public void takeVehicleIdPhoto(Context context, String desc, CapturePhotoCallBack callBack) {
        startPhoto(context, desc, callBack);
    }

    public void takeIdCardPhoto(Context context, CapturePhotoCallBack callBack) {
        startPhoto(context, "请将身份证置于取景框内拍摄", callBack);
    }

    public void takeShortVideo(Context context, CaptureShortVideoCallBack callBack) {
        takeShortVideo(context, Environment.getExternalStorageDirectory() + "/YCK/Video", callBack);
    }

    public void takeShortVideo(Context context, String videoFolder, CaptureShortVideoCallBack callBack) {
        photoCallBack = null;
        videoCallBack = callBack;
        start(context, new Intent(context, CameraCaptureActivity.class)
                .putExtra(CameraCaptureActivity.EXTRA_VIDEO_FOLDER, videoFolder));
    }

    private void startPhoto(Context context, String desc, CapturePhotoCallBack callBack) {
        videoCallBack = null;
        photoCallBack = callBack;
        start(context, new Intent(context, CameraCaptureActivity.class)
                .putExtra(CameraCaptureActivity.EXTRA_DESC, desc));
    }

    private void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    void deliverPhoto(Bitmap bitmap) {
        CapturePhotoCallBack callBack = photoCallBack;
        photoCallBack = null;
        if (callBack != null) {
            callBack.onSuccess(bitmap);
        }
    }

    void deliverVideo(String path, Bitmap firstFrame, List<Bitmap> frames) {
        CaptureShortVideoCallBack callBack = videoCallBack;
        videoCallBack = null;
        if (callBack != null) {
            callBack.onSuccess(path, firstFrame);
            callBack.onFrameCatched(frames);
        }
    }

    void deliverFailure(String msg) {
        CapturePhotoCallBack photo = photoCallBack;
        CaptureShortVideoCallBack video = videoCallBack;
        photoCallBack = null;
        videoCallBack = null;
        if (photo != null) {
            photo.onFailure(msg);
        }
        if (video != null) {
            video.onFailure(msg);
        }
    }
}
