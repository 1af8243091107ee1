/*
 * Displays an example picture, plus a playable video for one type, chosen by intent extras.
 * initData reads the type, video URL and photo URL, then initView prepares the video player in
 * every case before a switch picks the image: a built-in drawable for the fixed types, a Picasso
 * download for the internet type, and a printed error for anything else. The play button starts
 * the video and reappears when it completes, while onResume, onPause and onDestroy keep the player
 * and its native profiling in step with the activity.
 */
package com.telnolin.erwang.ui.common;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.BaseActivity;
import com.squareup.picasso.Picasso;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.widget.media.AndroidMediaController;
import tv.danmaku.ijk.media.widget.media.IjkVideoView;

/**
 * 查看示例界面
 */
public class CommonLookExampleActivity extends BaseActivity {
    public static final String TAG = CommonLookExampleActivity.class.getSimpleName();

    /**
     * Extra keys are prefixed with the class's simple name, so callers must use these constants
     * rather than literal strings.
     */
    public static final String KEY_EXAMPLE_TYPE = TAG + "_key_example_type";
    public static final String KEY_VIDEO_URL = TAG + "_key_video_url";
    public static final String KEY_PHOTO_URL = TAG + "_key_photo_url";

    /**
     * Values passed under KEY_EXAMPLE_TYPE; 3 has no constant and, like any unlisted value, falls
     * into the default branch of initView.
     */
    public static final int EXAMPLE_TYPE_STORE_HEAD_PHOTO = 0;//示例：店门头照片
    public static final int EXAMPLE_TYPE_STORE_HEAD_VIDEO = 1;//示例：店门头视频
    public static final int EXAMPLE_TYPE_COOPERATION_PHOTO = 2;//示例：合作照片
    public static final int EXAMPLE_TYPE_ID_CARDS_PHOTO = 4;//示例:身份证
    public static final int EXAMPLE_TYPE_ID_CAR_FRONT_DOOR = 5;//示例:车前门
    public static final int EXAMPLE_TYPE_ID_CAR_FRONT_DOOR_PHOTO = 6;//示例:车前照片
    public static final int EXAMPLE_TYPE_INTERNET_PHOTO = 100;//示例:网络图片
    @BindView(R.id.iv_look_example)
    ImageView ivExample;
    @BindView(R.id.vv_look_example_video)
    IjkVideoView vvExampleVideo;
    @BindView(R.id.btn_look_example_play)
    ImageButton btnPlay;
    @BindView(R.id.fl_look_example_video)
    FrameLayout flExampleVideo;

    private String videoUrl;
    private String photoUrl;
    private int exampleType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_look_example);
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every onResume, including the first one right after onCreate, and paired with
        // pause in onPause.
        vvExampleVideo.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        vvExampleVideo.pause();
    }

    @Override
    protected void onDestroy() {
        vvExampleVideo.stopPlayback();
        super.onDestroy();
        // Ends the native profiling begun in initVideoView, so the two calls pair once per
        // activity instance.
        IjkMediaPlayer.native_profileEnd();
    }

    @OnClick(R.id.btn_look_example_play)
    public void onClick(View view) {
        // Hides the button during playback; the completion listener set in initVideoView shows it
        // again.
        btnPlay.setVisibility(View.GONE);
        vvExampleVideo.start();
    }

    private void initData() {
        // -1 when the extra is missing, which no constant uses, so initView then prints the
        // unknown-type error.
        exampleType = getIntent().getIntExtra(KEY_EXAMPLE_TYPE, -1);
        // Either URL may be null; initVideoView replaces a null or empty videoUrl with a fixed
        // fallback address.
        videoUrl = getIntent().getStringExtra(KEY_VIDEO_URL);
        photoUrl = getIntent().getStringExtra(KEY_PHOTO_URL);
    }

    private void initView() {
        // The player is set up before the switch and for every type, although only
        // EXAMPLE_TYPE_STORE_HEAD_VIDEO makes its frame visible.
        initVideoView();

        switch (exampleType) {
            case EXAMPLE_TYPE_INTERNET_PHOTO: {
                // A null or empty photoUrl leaves the image view as the layout defines it.
                if (!TextUtils.isEmpty(photoUrl)) {
                    Picasso.with(this)
                            .load(photoUrl)
                            .into(ivExample);
                }
                break;
            }
            case EXAMPLE_TYPE_STORE_HEAD_PHOTO: {
                ivExample.setImageResource(R.drawable.ic_example_store_head_photo);
                break;
            }
            case EXAMPLE_TYPE_STORE_HEAD_VIDEO: {
                // The only case that shows the video frame; it also sets its own drawable on the
                // image view.
                flExampleVideo.setVisibility(View.VISIBLE);
                ivExample.setImageResource(R.drawable.ic_example_store_head_video);
                break;
            }
            case EXAMPLE_TYPE_COOPERATION_PHOTO: {
                ivExample.setImageResource(R.drawable.ic_example_cooperation_photo);
                break;
            }
            case EXAMPLE_TYPE_ID_CARDS_PHOTO: {
                ivExample.setImageResource(R.drawable.ic_example_id_cards_photo);
                break;
            }
            case EXAMPLE_TYPE_ID_CAR_FRONT_DOOR: {
                ivExample.setImageResource(R.drawable.ic_example_car_front_door);
                break;
            }
            case EXAMPLE_TYPE_ID_CAR_FRONT_DOOR_PHOTO: {
                ivExample.setImageResource(R.drawable.iv_example_car_front_photo);
                break;
            }
            default: {
                // The exception is created only to print a stack trace; it is not thrown, so the
                // activity stays open with no image set.
                new RuntimeException("未知示例类型").printStackTrace();
                break;
            }
        }
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        // The title is fixed, and the back arrow on the left simply finishes the activity.
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(BaseActivity.ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "图片预览");
        config.configLeftItem(R.drawable.icon_back_arrow, new CytActionBarLeftListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        return config;
    }

    private void initVideoView() {
        // Loads the native player libraries, then begins native profiling, which onDestroy ends.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");

        //init player
        AndroidMediaController mediaController =
                new AndroidMediaController(this, false);
        vvExampleVideo.setMediaController(mediaController);
        if (TextUtils.isEmpty(videoUrl)) {
            videoUrl = "http://www.media-host.example/resource/template/video_intro.mp4";
        }

        // Sets the source only; playback is requested solely from onClick when the play button is
        // tapped.
        vvExampleVideo.setVideoURI(Uri.parse(videoUrl));
        vvExampleVideo.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                btnPlay.setVisibility(View.VISIBLE);
            }
        });
    }
}
