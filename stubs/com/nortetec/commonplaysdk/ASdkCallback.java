// Stands in for the cloud phone SDK's extra play callback (com.nortetec).
package com.nortetec.commonplaysdk;

public interface ASdkCallback {
    void onSensorInput(int sensorType, int status, String data);

    void onOutputClipper(String text);

    void onDecodeVideoType(int type);

    void onTelphoneCall(String phoneNumbers);

    void onRequestPermission(String permission);

    void onKeyboardType(int type);

    void onGameVideo(String header, String fileName, int errCode);

    void onStreamingProtocol(int protocol);

    void onOutputBright(float bright);

    void onCloudAppEvent(int event, int projectId);

    void onCloudNotify(int code, String msg);
}
