/*
 * Shows a sample picture or video, chosen by an integer type passed in the launching Intent, with
 * a play button over the video and a next-step button that closes the screen. onCreate reads the
 * Intent extras before it builds the views, because the initView switch and the initVideoView URI
 * both depend on them. The video player is prepared on every launch whatever the type, and its
 * lifecycle follows the activity: resume in onResume, pause in onPause, end of profiling in
 * onDestroy. When playback finishes, the play button comes back so the sample can be watched
 * again.
 */
package com.telnolin.erwang.ui.common;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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

public class CommonLookExampleAndNextActivity extends BaseActivity {

    public static final String TAG = "CommonLookExampleAndNextActivity";

    /**
     * Each extra key is TAG followed by a suffix, so callers must use these constants rather than
     * bare strings.
     */
    public static final String KEY_EXAMPLE_TYPE = TAG + "_key_example_type";
    public static final String KEY_VIDEO_URL = TAG + "_key_video_url";
    public static final String KEY_PHOTO_URL = TAG + "_key_photo_url";

    /**
     * Values expected under KEY_EXAMPLE_TYPE. EXAMPLE_TYPE_INTERNET_PHOTO (100) loads photoUrl,
     * and every other type shows a bundled drawable.
     */
    public static final int EXAMPLE_TYPE_STORE_HEAD_PHOTO = 0;
    public static final int EXAMPLE_TYPE_STORE_HEAD_VIDEO = 1;
    public static final int EXAMPLE_TYPE_COOPERATION_PHOTO = 2;
    public static final int EXAMPLE_TYPE_ID_CARDS_PHOTO = 4;
    public static final int EXAMPLE_TYPE_ID_CAR_FRONT_DOOR = 5;
    public static final int EXAMPLE_TYPE_ID_CAR_FRONT_DOOR_PHOTO = 6;
    public static final int EXAMPLE_TYPE_INTERNET_PHOTO = 100;

    /*控件**/
    @BindView(R.id.iv_look_example)
    ImageView ivExample;
    @BindView(R.id.fl_look_example_video)
    FrameLayout flExampleVideo;
    @BindView(R.id.vv_look_example_video)
    IjkVideoView vvExampleVideo;
    @BindView(R.id.btn_look_example_play)
    ImageButton btnPlay;
    @BindView(R.id.action_next_step)
    Button nextBtn;

    /*数据**/
    private int exampleType;
    private String videoUrl;
    private String photoUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_look_example_and_next);

        // initData must run before initView, because initView reads exampleType, videoUrl and
        // photoUrl.
        initData();

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the video when the screen comes back to the foreground, the counterpart of the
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
        super.onDestroy();
        vvExampleVideo.stopPlayback();
        // Ends the native profiling that initVideoView began during onCreate.
        IjkMediaPlayer.native_profileEnd();
    }

    @OnClick(R.id.btn_look_example_play)
    public void onClick(View view) {
        // Hides the play button while the video plays; the completion listener set in
        // initVideoView shows it again.
        btnPlay.setVisibility(View.GONE);
        vvExampleVideo.start();
    }


    @OnClick(R.id.action_next_step)
    protected void nextBtnClick(View view) {

            // The next-step button only closes this screen and returns to whichever one launched
            // it.
            finish();

    }

    private void initData() {
        // A missing type gives -1, which no case matches, so initView falls into its default
        // branch.
        exampleType = getIntent().getIntExtra(KEY_EXAMPLE_TYPE, -1);
        // Either URL may be null: initVideoView substitutes a default video, and the
        // internet-photo case skips loading.
        videoUrl = getIntent().getStringExtra(KEY_VIDEO_URL);
        photoUrl = getIntent().getStringExtra(KEY_PHOTO_URL);
    }

    private void initView() {

        // The video view is set up before the switch and for every type, though only the
        // store-head-video case makes its frame visible here.
        initVideoView();

        switch (exampleType) {
            case EXAMPLE_TYPE_STORE_HEAD_PHOTO:
                ivExample.setImageResource(R.drawable.ic_example_store_head_photo);
                break;
            case EXAMPLE_TYPE_STORE_HEAD_VIDEO:
                flExampleVideo.setVisibility(View.VISIBLE);
                ivExample.setImageResource(R.drawable.ic_example_store_head_video);
                break;
            case EXAMPLE_TYPE_COOPERATION_PHOTO:
                ivExample.setImageResource(R.drawable.ic_example_cooperation_photo);
                break;
            case EXAMPLE_TYPE_INTERNET_PHOTO:
                // With a null or empty photoUrl the image view keeps whatever the layout gives it.
                if (!TextUtils.isEmpty(photoUrl)) {
                    Picasso.with(this).load(photoUrl).into(ivExample);
                }
                break;
            case EXAMPLE_TYPE_ID_CARDS_PHOTO:
                ivExample.setImageResource(R.drawable.ic_example_id_cards_photo);
                break;
            case EXAMPLE_TYPE_ID_CAR_FRONT_DOOR:
                ivExample.setImageResource(R.drawable.ic_example_car_front_door);
                break;
            case EXAMPLE_TYPE_ID_CAR_FRONT_DOOR_PHOTO:
                ivExample.setImageResource(R.drawable.iv_example_car_front_photo);
                break;
            // The exception is only printed and never thrown, so an unknown type keeps the screen
            // open with no example image set in this method.
            default:
                new RuntimeException("未知示例类型").printStackTrace();
        }
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig actionBarConfig = new CytActionBarConfig();
        actionBarConfig.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "图片预览");
        actionBarConfig.configLeftItem(R.drawable.icon_back_arrow, new CytActionBarLeftListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        return actionBarConfig;
    }

    private void initVideoView() {

        // The native player libraries are loaded before the video view is given a URI further
        // down.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        //创建ijkMediaController对象
        AndroidMediaController ijkMediaController = new AndroidMediaController(this, false);
        //把ijkMediaController绑定到vvExampleVideo上
        vvExampleVideo.setMediaController(ijkMediaController);

        // A null or empty videoUrl is replaced with a fixed sample video address.
        if (TextUtils.isEmpty(videoUrl)) {
            videoUrl = "http://video.example/resource/template/video_intro.mp4";
        }
        vvExampleVideo.setVideoURI(Uri.parse(videoUrl));

        // When playback ends, the play button hidden by onClick is shown again.
        vvExampleVideo.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                btnPlay.setVisibility(View.VISIBLE);
            }
        });
    }

}
