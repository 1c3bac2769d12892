package com.a3733.gamebox.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.Glide;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

/**
 * The video player of list items and banners: shows the cover until played, plays muted in a list,
 * and may go full screen on a tap while playing.
 */
public class JCVideoPlayerInner extends JCVideoPlayer {
    private boolean playFullscreenInActivity;

    public JCVideoPlayerInner(Context context) {
        super(context);
        initClick();
    }

    public JCVideoPlayerInner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClick();
    }

    private void initClick() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // While playing, a tap unmutes and goes full screen only if that is enabled.
                // Otherwise it starts playback. Taps while preparing are ignored.
                if (currentState == CURRENT_STATE_PLAYING && playFullscreenInActivity) {
                    JCMediaManager.instance().setVolumeMute(false);
                    startWindowFullscreen();
                } else if (currentState != CURRENT_STATE_PLAYING && currentState != CURRENT_STATE_PREPARING) {
                    startVideo();
                }
            }
        });
    }

    public static void sClearFullScreen() {
        JCVideoPlayer.backPress();
    }

    /**
     * Mute is global on JCMediaManager, so after releasing it is turned off for other players.
     */
    public static void sRelease() {
        JCVideoPlayer.releaseAllVideos();
        JCMediaManager.instance().setVolumeMute(false);
    }

    @Override
    public void startVideo() {
        // Set before starting, so only players in the list screen play muted.
        JCMediaManager.instance().setVolumeMute(currentScreen == SCREEN_LAYOUT_LIST);
        super.startVideo();
    }

    public void setThumb(String url) {
        if (TextUtils.isEmpty(url)) {
            // An empty URL clears the cover, so a reused player shows no old thumbnail.
            thumbImageView.setImageDrawable(null);
            return;
        }
        Glide.with(getContext()).load(url).into(thumbImageView);
    }

    public void setPlayFullscreenInActivity(boolean playFullscreenInActivity) {
        this.playFullscreenInActivity = playFullscreenInActivity;
    }

    /** Stops the list's video and sets the volume back to normal for the next player. */
    public void restoreVolume() {
        sRelease();
    }
}
