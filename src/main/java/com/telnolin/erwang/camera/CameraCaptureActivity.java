/*
 * Runs one capture with the legacy android.hardware.Camera API. onResume opens the camera, and the
 * preview starts once both the camera and the surface exist, whichever comes second. A click
 * either takes a still through takePicture or starts and stops a MediaRecorder that borrows the
 * unlocked camera. Each result or error ends in a CameraManager deliver call followed by finish.
 * onPause discards any running recording as a failure and releases the camera, so each resume
 * begins with a freshly opened camera.
 */
package com.telnolin.erwang.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.telnolin.erwang.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Camera screen opened by CameraManager: back-camera preview (portrait) and one button that takes
 * a photo, or, when a video folder is given, starts and stops a short recording (at most 15 s).
 * Results and failures go back through CameraManager.
 */
public class CameraCaptureActivity extends Activity implements SurfaceHolder.Callback, View.OnClickListener {

    /**
     * Intent extra keys that CameraManager fills; a non-null video folder switches the screen from
     * photo mode to video mode.
     */
    static final String EXTRA_DESC = "desc";
    static final String EXTRA_VIDEO_FOLDER = "videoFolder";
    private static final int MAX_VIDEO_MS = 15000;
    /**
     * One rotation shared by the preview display, the decoded photo and the recording's
     * orientation hint, so all three agree.
     */
    private static final int ROTATION = 90;

    private Camera camera;
    private SurfaceHolder holder;
    /**
     * True between surfaceCreated and surfaceDestroyed; onResume checks it to decide whether it
     * may start the preview itself.
     */
    private boolean surfaceReady;
    /**
     * Non-null only while a recording runs; onClick uses it to choose between starting and
     * stopping.
     */
    private MediaRecorder recorder;
    private String videoFolder;
    private String videoPath;
    private Button actionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_camera_capture);
        videoFolder = getIntent().getStringExtra(EXTRA_VIDEO_FOLDER);
        String desc = getIntent().getStringExtra(EXTRA_DESC);
        TextView hint = (TextView) findViewById(R.id.tv_camera_hint);
        // A caller's description takes precedence; otherwise the hint text depends on whether the
        // screen is in video or photo mode.
        hint.setText(!TextUtils.isEmpty(desc) ? desc : videoFolder != null ? "点击“录制”开始，最长15秒" : "点击“拍照”");
        holder = ((SurfaceView) findViewById(R.id.sv_camera_preview)).getHolder();
        holder.addCallback(this);
        actionButton = (Button) findViewById(R.id.btn_camera_action);
        actionButton.setText(videoFolder != null ? "录制" : "拍照");
        actionButton.setOnClickListener(this);
        findViewById(R.id.btn_camera_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Camera.open() takes the first back-facing camera and throws RuntimeException when it
            // is busy or absent, which ends the screen with a failure.
            camera = Camera.open();
            camera.setDisplayOrientation(ROTATION);
        } catch (RuntimeException e) {
            fail("无法打开相机");
            return;
        }
        // A surface that survived the pause gets no new surfaceCreated call, so the preview must
        // start here; otherwise surfaceCreated starts it.
        if (surfaceReady) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A recording interrupted by leaving the screen is discarded: stopRecording(false) deletes
        // the file and reports a failure.
        if (recorder != null) {
            stopRecording(false);
        }
        if (camera != null) {
            // The camera is an exclusive device, so it is released on every pause and reopened in
            // onResume.
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        surfaceReady = true;
        // Covers the order where the surface appears after onResume has already opened the camera.
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        surfaceReady = false;
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            fail("无法打开相机预览");
        }
    }

    @Override
    public void onClick(View v) {
        if (camera == null) {
            return;
        }
        if (videoFolder == null) {
            // Disabled so a second tap cannot call takePicture while a capture is pending; every
            // outcome finishes the screen, so the button is never enabled again.
            actionButton.setEnabled(false);
            camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera cam) {
                    // The callback receives JPEG bytes; if decoding gives null, that is reported
                    // as a failure.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (bitmap == null) {
                        fail("拍照失败");
                        return;
                    }
                    Matrix matrix = new Matrix();
                    matrix.postRotate(ROTATION);
                    // The delivered bitmap is a filtered copy rotated by ROTATION degrees.
                    CameraManager.getInstance().deliverPhoto(
                            Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
                    finish();
                }
            });
        } else if (recorder == null) {
            startRecording();
        } else {
            stopRecording(true);
        }
    }

    private void startRecording() {
        // Creates the target folder if needed; the file name is the current time in milliseconds,
        // for example <folder>/1234567890123.mp4.
        new File(videoFolder).mkdirs();
        videoPath = videoFolder + File.separator + System.currentTimeMillis() + ".mp4";
        // The camera must be unlocked before MediaRecorder.setCamera can use it; releaseRecorder
        // locks it again.
        camera.unlock();
        recorder = new MediaRecorder();
        try {
            // MediaRecorder enforces this order: camera and sources first, then the format
            // (setProfile sets format, encoders, size and bit rates), then the output file, then
            // prepare and start.
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            // Uses the 480p profile of camera id 0 when the device has one; otherwise only the
            // format and encoders are set, and the device chooses size and rate.
            if (CamcorderProfile.hasProfile(0, CamcorderProfile.QUALITY_480P)) {
                recorder.setProfile(CamcorderProfile.get(0, CamcorderProfile.QUALITY_480P));
            } else {
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            recorder.setOrientationHint(ROTATION);
            // At 15000 ms the recorder stops capturing and calls onInfo with MAX_DURATION_REACHED,
            // which keeps the clip just as a tap on stop would.
            recorder.setMaxDuration(MAX_VIDEO_MS);
            recorder.setOutputFile(videoPath);
            recorder.setPreviewDisplay(holder.getSurface());
            recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                        stopRecording(true);
                    }
                }
            });
            recorder.prepare();
            recorder.start();
            actionButton.setText("停止");
        } catch (IOException | RuntimeException e) {
            // Any setup error releases the half-configured recorder and relocks the camera before
            // the failure is reported.
            releaseRecorder();
            fail("录像失败");
        }
    }

    private void stopRecording(boolean keep) {
        // Blocks further taps while stopping and frame extraction run.
        actionButton.setEnabled(false);
        try {
            // stop throws RuntimeException when no valid data was recorded, for example when stop
            // follows start immediately; the clip is then treated as lost.
            recorder.stop();
        } catch (RuntimeException e) {
            keep = false;
        }
        releaseRecorder();
        if (!keep) {
            // A discarded clip is deleted before the failure is reported.
            new File(videoPath).delete();
            fail("录像失败");
            return;
        }
        Bitmap firstFrame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // Takes the frame at time 0; a null frame or an exception leaves firstFrame null and
            // the frames list empty.
            firstFrame = retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            // no frame: the video is still delivered
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
                // nothing to free
            }
        }
        List<Bitmap> frames = new ArrayList<>();
        if (firstFrame != null) {
            frames.add(firstFrame);
        }
        // The list holds at most the first frame and reaches onFrameCatched after onSuccess.
        CameraManager.getInstance().deliverVideo(videoPath, firstFrame, frames);
        finish();
    }

    private void releaseRecorder() {
        recorder.release();
        recorder = null;
        if (camera != null) {
            // Relocking gives the camera back to this activity for the release that follows in
            // onPause.
            camera.lock();
        }
    }

    private void fail(String msg) {
        // deliverFailure notifies whichever photo or video callback is pending and clears both;
        // finish follows, so the screen never stays open after an error.
        CameraManager.getInstance().deliverFailure(msg);
        finish();
    }
}
