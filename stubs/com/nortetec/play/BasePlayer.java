// Stands in for the cloud phone SDK's native player base (com.nortetec): holds the session state SWDataSource works on; there is no native player here.
package com.nortetec.play;

import android.media.MediaFormat;

import com.baidu.armvm.tracking.BaseInfo;
import com.baidu.armvm.tracking.SdkTrackingData;
import com.nortetec.base.PlayDataSource;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePlayer extends PlayDataSource {

    protected final Object lock = new Object();
    protected PlayContext context = new PlayContext();
    protected String controlIp;
    protected int controlPort;
    protected String transportMode;
    protected boolean rtcMode;
    protected SdkTrackingData trackingData;
    protected BaseInfo baseInfo;
    protected volatile boolean disconnected;
    protected volatile boolean decodeChangePending;
    protected PlayerListener baseListener;
    protected VideoStreamListener videoStreamListener;
    protected AudioStreamListener audioStreamListener;
    protected VideoSize videoSize;
    protected int videoWidth;
    protected int videoHeight;
    protected List<Integer> encryptTypes = new ArrayList<>();
    protected MediaFormat videoFormat;
    protected MediaFormat audioFormat;

    protected void setFormat(MediaFormat format) {
        String mime = format.getString(MediaFormat.KEY_MIME);
        if (mime != null && mime.startsWith("audio/")) {
            audioFormat = format;
        } else {
            videoFormat = format;
            if (format.containsKey(MediaFormat.KEY_WIDTH) && format.containsKey(MediaFormat.KEY_HEIGHT)) {
                videoSize = new VideoSize(format.getInteger(MediaFormat.KEY_WIDTH), format.getInteger(MediaFormat.KEY_HEIGHT));
            }
        }
    }

    public void setBaseListener(PlayerListener listener) {
        this.baseListener = listener;
    }

    public void setVideoStreamListener(VideoStreamListener listener) {
        this.videoStreamListener = listener;
    }

    public void setAudioStreamListener(AudioStreamListener listener) {
        this.audioStreamListener = listener;
    }

    public abstract PlayerInterface asPlayerInterface();

    protected void onMainThreadMessage(int what) {
    }

    protected void onAudioMgrInit() {
    }

    protected void onWebrtcPlayInfo(String playInfo) {
    }

    protected void onReconnectSucceeded() {
        disconnected = false;
    }

    protected void onRemoteSdp(String sdp) {
    }

    protected void onSignalMessage(String message) {
    }

    public void stop() {
    }

    public void release() {
        baseListener = null;
        videoStreamListener = null;
        audioStreamListener = null;
    }
}
