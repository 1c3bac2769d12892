// Stands in for JieCao video player's JCVideoPlayer (fm.jiecao.jcvideoplayer_lib): a cover image over a TextureView played through JCMediaManager's MediaPlayer.
package fm.jiecao.jcvideoplayer_lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

public class JCVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {

    public static final int SCREEN_LAYOUT_NORMAL = 0;
    public static final int SCREEN_LAYOUT_LIST = 1;
    public static final int SCREEN_WINDOW_FULLSCREEN = 2;

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static boolean saveProgress = true;
    /**
     * Saved positions live only in this static map, keyed by URL, so they are lost with the
     * process; the library's JCUtils keeps them in SharedPreferences.
     */
    private static final Map<String, Integer> PROGRESS = new HashMap<>();
    private static JCVideoPlayer currentPlayer;

    public ImageView thumbImageView;
    public TextureView textureView;
    public String url;
    public int currentScreen = SCREEN_LAYOUT_NORMAL;
    public int currentState = CURRENT_STATE_NORMAL;
    public Object[] objects;

    private Surface surface;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    /**
     * The player here is only a TextureView under a cover image, and tapping the cover starts the
     * video; the library's player inflates a layout with a start button, a seek bar and a
     * fullscreen button.
     */
    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumbImageView.setOnClickListener(v -> startVideo());
    }

    public static void setSaveProgress(boolean save) {
        saveProgress = save;
    }

    public static boolean backPress() {
        if (currentPlayer != null && currentPlayer.currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            currentPlayer.exitFullscreen();
            return true;
        }
        return false;
    }

    public static void releaseAllVideos() {
        if (currentPlayer != null) {
            currentPlayer.onRelease();
            currentPlayer = null;
        }
        JCMediaManager.instance().releaseMediaPlayer();
    }

    public boolean setUp(String url, int screen, Object... objects) {
        if (currentPlayer == this && TextUtils.equals(this.url, url)) return false;
        this.url = url;
        this.currentScreen = screen;
        this.objects = objects;
        this.currentState = CURRENT_STATE_NORMAL;
        thumbImageView.setVisibility(VISIBLE);
        return true;
    }

    public void startVideo() {
        if (TextUtils.isEmpty(url)) return;
        releaseAllVideos();
        currentPlayer = this;
        MediaPlayer player = JCMediaManager.instance().newMediaPlayer();
        currentState = CURRENT_STATE_PREPARING;
        try {
            player.setDataSource(url);
            if (surface != null) player.setSurface(surface);
            player.setOnPreparedListener(mp -> {
                Integer pos = saveProgress ? PROGRESS.get(url) : null;
                if (pos != null && pos > 0) mp.seekTo(pos);
                mp.start();
                currentState = CURRENT_STATE_PLAYING;
                thumbImageView.setVisibility(GONE);
            });
            player.setOnCompletionListener(mp -> {
                currentState = CURRENT_STATE_AUTO_COMPLETE;
                PROGRESS.remove(url);
                thumbImageView.setVisibility(VISIBLE);
            });
            player.setOnErrorListener((mp, what, extra) -> {
                currentState = CURRENT_STATE_ERROR;
                thumbImageView.setVisibility(VISIBLE);
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            currentState = CURRENT_STATE_ERROR;
        }
    }

    protected void onRelease() {
        MediaPlayer player = JCMediaManager.instance().mediaPlayer;
        if (player != null && saveProgress && currentState == CURRENT_STATE_PLAYING) {
            try {
                PROGRESS.put(url, player.getCurrentPosition());
            } catch (IllegalStateException ignored) {
            }
        }
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) exitFullscreen();
        currentState = CURRENT_STATE_NORMAL;
        thumbImageView.setVisibility(VISIBLE);
    }

    /**
     * Going fullscreen only moves this same view into the activity's content view; the library
     * also turns the screen to landscape and hides the action bar, which this stub leaves as they
     * are.
     */
    public void startWindowFullscreen() {
        Activity activity = JCUtils.scanForActivity(getContext());
        if (activity == null || currentScreen == SCREEN_WINDOW_FULLSCREEN || !(getParent() instanceof ViewGroup)) return;
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        ViewGroup root = activity.findViewById(android.R.id.content);
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        currentScreen = SCREEN_WINDOW_FULLSCREEN;
    }

    private void exitFullscreen() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (normalParent != null) normalParent.addView(this, normalIndex, normalParams);
        currentScreen = SCREEN_LAYOUT_LIST;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        MediaPlayer player = JCMediaManager.instance().mediaPlayer;
        if (currentPlayer == this && player != null) player.setSurface(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (surface != null) surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
