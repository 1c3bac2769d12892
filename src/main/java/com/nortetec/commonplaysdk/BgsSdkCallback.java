/*
 * Defines the events a cloud play session reports back to the app. Subclasses must implement the
 * connection, initialization and stop outcomes. Every other event has an empty default body, so a
 * subclass overrides only the events it cares about.
 */
package com.nortetec.commonplaysdk;

import java.util.List;

import org.json.JSONException;

/**
 * The abstract methods have no default, so a concrete subclass cannot skip connect, init or stop
 * results.
 */
public abstract class BgsSdkCallback {
    public abstract void onConnectSuccess();

    public abstract void onConnectFail(int errorCode, String msg);

    public void onDisconnected(int errorCode) {
    }

    public abstract void onInitFail(int errorCode, String msg);

    public abstract void onInitSuccess();

    public abstract void onStopped();

    public void onVideoSizeChanged(int width, int height) {
    }

    public void onReconnecting(int step) {
    }

    public void onControlVideo(int status, int type) {
    }

    public void onScreenRotation(int rotation) {
    }

    public void onRenderedFirstFrame(int width, int height) {
    }

    public void onPlayInfo(String data) {
    }

    public void onSensorInput(int status, int type, String mcData) {
    }

    public void onStreamingProtocol(int protocol) {
    }

    public void onDecodeVideoType(int videoType) {
    }

    public void onGameScreenshots(String tag, byte[] screenShotData) {
    }

    public void onTelphoneCall(String phones) {
    }

    public void onRequestPermission(String permission) {
    }

    public void onKeyboardType(int keyboardType) {
    }

    public void onOutputClipper(String text) {
    }

    public void onGameVideo(String header, String fileName, int errCode) {
    }

    public void onNavBarState(int hidden) {
    }

    /**
     * The default body is empty, but the declared JSONException lets an override parse msg_value
     * as JSON and leave failures to its caller.
     */
    public void onTransparentMsg(int msg_id, String msg_key, String msg_value) throws JSONException {
    }

    public void onTransparentMsgFail(int msg_id, String msg_key, String msg_value) {
    }

    /**
     * Receives the list of message encryption types reported as supported; the default ignores it.
     */
    public void onSupportMsgEncryptTypes(List<Integer> msgEncryptTypes) {
    }

    public void onCloudAppEvent(int screenId, int status) {
    }

    public void onOutputBright(float brightness) {
    }

    public void onCloudNotify(int eventCode, String msg) {

    }
}
