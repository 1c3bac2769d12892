package player;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/** A playback callback that reacts only to what it overrides. */
public class SimpleVideoCallback implements VideoAllCallBack {

    /**
     * Empty, so a subclass overrides only the events it reacts to.
     */
    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }
}
