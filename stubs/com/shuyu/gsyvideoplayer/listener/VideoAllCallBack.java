// Stands in for GSYVideoPlayer's playback callback (com.shuyu.gsyvideoplayer).
package com.shuyu.gsyvideoplayer.listener;

/**
 * Holds only three of the real interface's callbacks.
 */
public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
