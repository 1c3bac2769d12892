// Stands in for the cloud phone SDK's data source events (com.nortetec): every event is optional, so each handler does nothing unless overridden.
package com.nortetec.base;

import java.util.List;

import org.json.JSONException;

public abstract class SWDataSourceListener {

    public void onConnected() {
    }

    public void onDisconnected(int errorCode) {
    }

    public void onDisconnected(boolean isOut, int errorCode) {
    }

    public void onDisconnected(boolean isOut, int errorCode, String reason) {
    }

    public void onReconnecting(int reconnectCount) {
    }

    public void onReconnecting(int reconnectCount, int maxCount) {
    }

    public void onPlayInfo(String playInfo) {
    }

    public void onNavBarState(int state) {
    }

    public void onScreenRotation(int rotation) {
    }

    public void onScreenRotation(PlayDataSource sender, int rotation) {
    }

    public void onScreenRotation(MciSdkError error, int rotation) {
    }

    public void onTimeOut(int type, long time) {
    }

    public void onControlVideo(int control, int param) {
    }

    public void onCloudNotify(int code, String msg) {
    }

    public void onPlayError(PlayDataSource sender, int error, String desc) {
    }

    public void onPlayError(MciSdkError error, int errorCode, String msg) {
    }

    public void onRenderedFirstFrame(PlayDataSource sender, int width, int height) {
    }

    public void onRenderedFirstFrame(MciSdkError error, int width, int height) {
    }

    public void onVideoSizeChanged(int width, int height) {
    }

    public void onVideoSizeChanged(PlayDataSource sender, int width, int height) {
    }

    public void onVideoSizeChanged(MciSdkError error, int width, int height) {
    }

    public void onOutputBright(float bright) {
    }

    public void onRequestPermission(String permission) {
    }

    public void onSensorInput(int sensorType, int status) {
    }

    public void onSensorInput(int sensorType, int inputType, String value) {
    }

    public void onStreamingProtocol(int protocolType) {
    }

    public void onDecodeVideoType(int type) {
    }

    public void onKeyboardType(int type) {
    }

    public void onGameVideo(String code, String path, int type) {
    }

    public void onGameScreenshots(String code, byte[] data) {
    }

    public void onGameScreenshots(String code, String msg, int result, int type) {
    }

    public void onCopyFromRemote(String text) {
    }

    public void onCopyToRemoteRes(int result) {
    }

    public void onTransparentMsg(int transparentType, String appPkg, String msg) throws JSONException {
    }

    public void onTransparentMsg(int startKeySize, int keySize, int valueSize, String key, String value) {
    }

    public void onTransparentMsgFail(int transparentType, String msgId, String msg) {
    }

    public void onCloudAppEvent(int event, int projectId) {
    }

    public void onCloudAppNotification(String notification) {
    }

    public void onTelphoneCall(String phoneCallInfo) {
    }

    public void onSupportMsgEncryptTypes(List<Integer> supportTypes) {
    }

    public void onControlAuthChangeNotify(int auth) {
    }

    public void onControlQueryAuthReq(int userId) {
    }

    public void onControlTime(int time) {
    }

    public void onControlUserCount(int count) {
    }

    public void onRemoteEditModeActive(int active) {
    }

    public void onRemoteKeyboardActive(int active) {
    }

    public void onScreenSharing(boolean sharing, boolean audio) {
    }
}
