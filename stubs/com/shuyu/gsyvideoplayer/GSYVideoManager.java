// Stands in for GSYVideoPlayer's shared player manager (com.shuyu.gsyvideoplayer): one android.media.MediaPlayer for the whole app.
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private MediaPlayer mediaPlayer;
    private StandardGSYVideoPlayer currentPlayer;
    private String playTag = "";
    private int playPosition = -1;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return currentPlayer;
    }

    public void setCurrentPlayer(StandardGSYVideoPlayer player) {
        if (currentPlayer != null && currentPlayer != player) {
            currentPlayer.release();
        }
        currentPlayer = player;
    }

    public boolean isPlaying() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag == null ? "" : playTag;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public static void onPause() {
        if (INSTANCE.currentPlayer != null) INSTANCE.currentPlayer.onVideoPause();
    }

    public static void onResume(boolean seek) {
        if (INSTANCE.currentPlayer != null) INSTANCE.currentPlayer.onVideoResume(seek);
    }

    /**
     * The context is ignored in this stub, which checks only the current player's own full-screen
     * flag; GSYVideoPlayer uses the context to find the activity's content view and looks there
     * for its full-screen player.
     */
    public static boolean backFromWindowFull(android.content.Context context) {
        StandardGSYVideoPlayer player = INSTANCE.currentPlayer;
        if (player != null && player.isIfCurrentIsFullscreen()) {
            player.exitWindowFullscreen();
            return true;
        }
        return false;
    }

    public static void releaseAllVideos() {
        if (INSTANCE.currentPlayer != null) {
            INSTANCE.currentPlayer.release();
            INSTANCE.currentPlayer = null;
        }
        INSTANCE.playPosition = -1;
        INSTANCE.playTag = "";
    }
}
