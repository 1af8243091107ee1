// Stand-in for ijkplayer: an IMediaPlayer over Android's MediaPlayer. There is no native library,
// so loading and profiling the native code do nothing.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;

public class IjkMediaPlayer implements IMediaPlayer {
    private final MediaPlayer player;

    public IjkMediaPlayer(MediaPlayer player) {
        this.player = player;
    }

    public static void loadLibrariesOnce(Object libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.getDuration();
    }
}
