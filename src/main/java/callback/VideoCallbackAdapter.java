package callback;

import player.SimpleVideoCallback;

/**
 * Playback callback whose events do nothing unless overridden; the same as SimpleVideoCallback.
 */
public class VideoCallbackAdapter extends SimpleVideoCallback {
}
