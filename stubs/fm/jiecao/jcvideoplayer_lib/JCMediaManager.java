// Stands in for JieCao video player's media manager (fm.jiecao.jcvideoplayer_lib): one shared android.media.MediaPlayer.
package fm.jiecao.jcvideoplayer_lib;

import android.media.MediaPlayer;

public class JCMediaManager {

    private static final JCMediaManager INSTANCE = new JCMediaManager();

    public MediaPlayer mediaPlayer;
    private boolean mute;

    public static JCMediaManager instance() {
        return INSTANCE;
    }

    MediaPlayer newMediaPlayer() {
        releaseMediaPlayer();
        mediaPlayer = new MediaPlayer();
        applyVolume();
        return mediaPlayer;
    }

    public boolean isReleased() {
        return mediaPlayer == null;
    }

    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.release();
            } catch (Exception ignored) {
            }
            mediaPlayer = null;
        }
    }

    public void setVolumeMute(boolean mute) {
        this.mute = mute;
        applyVolume();
    }

    public boolean isVolumeMute() {
        return mute;
    }

    private void applyVolume() {
        if (mediaPlayer == null) return;
        try {
            float v = mute ? 0f : 1f;
            mediaPlayer.setVolume(v, v);
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * Pauses the playing video when pause is true and resumes a video paused this way when it is false.
     * Returns whether a video is now paused by this call pair.
     */
    public boolean setVideoPause(boolean pause, boolean videoPaused) {
        if (mediaPlayer == null) return false;
        try {
            if (pause) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    return true;
                }
                return videoPaused;
            }
            if (videoPaused) mediaPlayer.start();
        } catch (IllegalStateException ignored) {
        }
        return false;
    }
}
