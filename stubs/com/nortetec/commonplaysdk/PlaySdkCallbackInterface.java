// Stands in for the cloud phone SDK's play callback (com.nortetec).
package com.nortetec.commonplaysdk;

public interface PlaySdkCallbackInterface {
    void onPlayInfo(String playInfo);

    void onSensorInput(int sensorType, int status);

    void onTransparentMsg(int startKeySize, int keySize, int valueSize, String key, String value);

    void onTransparentMsg(int msgId, String key, String value);

    void onTransparentMsgFail(int msgId, String key, String value);

    void onGameScreenshots(String url, byte[] data);

    void onDisconnected(int errorCode);

    void onVideoSizeChanged(int width, int height);

    void onConnected();

    void onRenderedFirstFrame(int width, int height);

    void onReconnecting(int reconnectCount);

    void onScreenRotation(int rotation);

    void onControlVideo(int control, int param);
}
