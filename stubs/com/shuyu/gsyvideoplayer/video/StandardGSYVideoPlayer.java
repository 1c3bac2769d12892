// Stands in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer): a cover image over a TextureView played by android.media.MediaPlayer.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.HashMap;
import java.util.Map;

public class StandardGSYVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected TextureView textureView;
    protected ImageView thumbImageView;
    protected Surface surface;
    protected String url;
    protected String title;
    protected boolean cache;
    protected boolean looping;
    protected boolean isTouchWiget = true;
    protected String playTag = "";
    protected int playPosition = -1;
    protected Map<String, String> mapHeadData = new HashMap<>();
    protected VideoAllCallBack videoAllCallBack;
    protected int currentState = CURRENT_STATE_NORMAL;

    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;
    private boolean fullscreen;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ImageView getThumbImageView() {
        return thumbImageView;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        if (TextUtils.equals(this.url, url) && currentState != CURRENT_STATE_NORMAL) return false;
        this.url = url;
        // The cache flag is only stored, and playback streams straight from the url, unlike
        // GSYVideoPlayer, which plays through its proxy cache when cacheWithPlay is true.
        this.cache = cacheWithPlay;
        this.title = title;
        currentState = CURRENT_STATE_NORMAL;
        return true;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag == null ? "" : playTag;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /**
     * The flag is only stored in this stub, which has no touch gestures; in GSYVideoPlayer it
     * turns swipe seeking and volume and brightness control on or off.
     */
    public void setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
    }

    public void setMapHeadData(Map<String, String> mapHeadData) {
        this.mapHeadData = mapHeadData == null ? new HashMap<>() : mapHeadData;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
    }

    public int getCurrentState() {
        return currentState;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public void initUIState() {
        currentState = CURRENT_STATE_NORMAL;
        thumbImageView.setVisibility(VISIBLE);
    }

    public void startPlayLogic() {
        if (TextUtils.isEmpty(url)) return;
        GSYVideoManager manager = GSYVideoManager.instance();
        manager.setCurrentPlayer(this);
        manager.setPlayTag(playTag);
        manager.setPlayPosition(playPosition);
        MediaPlayer player = new MediaPlayer();
        manager.setMediaPlayer(player);
        currentState = CURRENT_STATE_PREPAREING;
        try {
            player.setDataSource(getContext(), Uri.parse(url), mapHeadData);
            player.setLooping(looping);
            if (surface != null) player.setSurface(surface);
            player.setOnPreparedListener(mp -> {
                if (manager.getMediaPlayer() != mp) return;
                mp.start();
                currentState = CURRENT_STATE_PLAYING;
                thumbImageView.setVisibility(GONE);
                applyShowType(mp.getVideoWidth(), mp.getVideoHeight());
                if (videoAllCallBack != null) videoAllCallBack.onPrepared(url, title, this);
            });
            player.setOnCompletionListener(mp -> {
                currentState = CURRENT_STATE_AUTO_COMPLETE;
                thumbImageView.setVisibility(VISIBLE);
                if (videoAllCallBack != null) videoAllCallBack.onAutoComplete(url, title, this);
            });
            player.setOnErrorListener((mp, what, extra) -> {
                currentState = CURRENT_STATE_ERROR;
                thumbImageView.setVisibility(VISIBLE);
                if (videoAllCallBack != null) videoAllCallBack.onPlayError(url, title, this);
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            currentState = CURRENT_STATE_ERROR;
            if (videoAllCallBack != null) videoAllCallBack.onPlayError(url, title, this);
        }
    }

    public void onVideoPause() {
        MediaPlayer player = ownPlayer();
        if (player != null && currentState == CURRENT_STATE_PLAYING) {
            try {
                player.pause();
                currentState = CURRENT_STATE_PAUSE;
            } catch (IllegalStateException ignored) {
            }
        }
    }

    /**
     * The seek argument is ignored in this stub, which resumes from wherever the MediaPlayer
     * paused; GSYVideoPlayer seeks back to its saved position first when seek is true.
     */
    public void onVideoResume(boolean seek) {
        MediaPlayer player = ownPlayer();
        if (player != null && currentState == CURRENT_STATE_PAUSE) {
            try {
                player.start();
                currentState = CURRENT_STATE_PLAYING;
            } catch (IllegalStateException ignored) {
            }
        }
    }

    public void release() {
        MediaPlayer player = ownPlayer();
        if (player != null) {
            GSYVideoManager.instance().setMediaPlayer(null);
            try {
                player.release();
            } catch (Exception ignored) {
            }
        }
        currentState = CURRENT_STATE_NORMAL;
        thumbImageView.setVisibility(VISIBLE);
    }

    /**
     * The actionBar and statusBar arguments are ignored, and this same view is moved under
     * android.R.id.content and returned; GSYVideoPlayer instead builds a new player for full
     * screen and hides the bars as asked.
     */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = findActivity(context);
        if (activity == null || fullscreen || !(getParent() instanceof ViewGroup)) return this;
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        ViewGroup root = activity.findViewById(android.R.id.content);
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fullscreen = true;
        return this;
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }

    public void exitWindowFullscreen() {
        if (!fullscreen) return;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (normalParent != null) normalParent.addView(this, normalIndex, normalParams);
        fullscreen = false;
    }

    private MediaPlayer ownPlayer() {
        GSYVideoManager manager = GSYVideoManager.instance();
        return manager.getCurrentPlayer() == this ? manager.getMediaPlayer() : null;
    }

    private void applyShowType(int videoWidth, int videoHeight) {
        LayoutParams lp = (LayoutParams) textureView.getLayoutParams();
        // Only SCREEN_MATCH_FULL is honoured here. SCREEN_TYPE_16_9 falls to the same aspect fit
        // as the default, unlike GSYVideoPlayer, which forces a 16:9 frame.
        if (GSYVideoType.getShowType() == GSYVideoType.SCREEN_MATCH_FULL || videoWidth <= 0 || videoHeight <= 0
                || getWidth() <= 0 || getHeight() <= 0) {
            lp.width = LayoutParams.MATCH_PARENT;
            lp.height = LayoutParams.MATCH_PARENT;
        } else {
            float scale = Math.min(getWidth() / (float) videoWidth, getHeight() / (float) videoHeight);
            lp.width = (int) (videoWidth * scale);
            lp.height = (int) (videoHeight * scale);
        }
        textureView.setLayoutParams(lp);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        MediaPlayer player = ownPlayer();
        if (player != null) player.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        MediaPlayer player = ownPlayer();
        if (player != null) {
            try {
                player.setSurface(null);
            } catch (IllegalStateException ignored) {
            }
        }
        if (surface != null) surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
