/*
 * Sets up an IjkVideoView with a media controller and points it at the given source. It pauses and
 * stops playback with the activity's lifecycle, and closes at once when there is no source.
 */
package com.telnolin.erwang.ui.common;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.telnolin.erwang.R;
import com.telnolin.erwang.ui.basic.BaseActivity;

import java.io.File;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.widget.media.AndroidMediaController;
import tv.danmaku.ijk.media.widget.media.IjkVideoView;

/**
 * Plays the video named by the "url" extra (a local file path of a recorded video, or a server
 * URL) and starts playing at once.
 */
public class CommonVidioPlayerACtivity extends BaseActivity {

    private IjkVideoView videoView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_vidio_player);
        // The view is looked up before the url check, so onPause and onDestroy still get a
        // non-null view when the activity finishes early.
        videoView = (IjkVideoView) findViewById(R.id.vv_video_player);
        String url = getIntent().getStringExtra("url");
        // An empty or missing url closes the screen before the player libraries load or the view
        // gets a source.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        IjkMediaPlayer.loadLibrariesOnce(null);
        videoView.setMediaController(new AndroidMediaController(this, false));
        // A value starting with / is treated as a local file, so /sdcard/a.mp4 becomes a file Uri.
        // Anything else, such as a web address, is parsed as given.
        videoView.setVideoURI(url.startsWith("/") ? Uri.fromFile(new File(url)) : Uri.parse(url));
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before super.onDestroy runs, which ends the player session while the
        // activity goes away.
        videoView.stopPlayback();
        super.onDestroy();
    }

    @Override
    protected CytActionBarConfig getActionBarConfig() {
        CytActionBarConfig config = new CytActionBarConfig();
        config.init(ActionBarStyle.ACTION_BAR_STYLE_DEFAULT, "视频播放");
        return config;
    }
}
