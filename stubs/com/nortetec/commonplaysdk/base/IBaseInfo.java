// Stands in for the cloud phone SDK's play API (com.nortetec).
package com.nortetec.commonplaysdk.base;

import com.nortetec.base.bean.AVEncodeParamsBean;

public interface IBaseInfo {
    void pause();

    void resume();

    String getVersion();

    void setExtraData(int type, String extraData);

    void setStreamConfig(int width, int height, int bitrate, int fps);

    boolean isRemoteKeyboardActive();

    void setRemoteKeyboardActive(boolean active);

    void reConnect();

    void sendKeyEvent(int kind, int keyParam);

    void sendKeyboardType(int type);

    int sendSensorData(int sensorId, float[] data);

    int sendSensorData(int sensorId, float data);

    String getProtocolType();

    void copyToRemote(byte[] data, boolean autoPaste);

    void copyToRemote(byte[] data);

    void sendInputString(byte[] string);

    void setVideoLevel(int videoLevel);

    void setAutoControlVideoQuality(boolean auto);

    int getVideoLevel();

    void setAVEncodeParams(AVEncodeParamsBean paramsBean);

    void openCamera();

    void openMic();

    int sendLocationData(float longitude, float latitude, float altitude, float accuracy, float verticalAccuracy,
                         float rad, float verSpeed, float horSpeed, String locType);

    int sendTransparentMsgReq(int transparentType, String appPkg, String msg, int time);

    int sendTransparentMsgReq(int transparentType, String appPkg, String msg);
}
