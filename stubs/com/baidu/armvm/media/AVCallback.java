// Stands in for the cloud phone SDK's captured-data callback (com.baidu.armvm).
package com.baidu.armvm.media;

public interface AVCallback {
    void onFrameData(int dataTransport, int encodeType, byte[] data);

    void onError(Exception e, String msg);

    void onInfo(String info);

    void logDebug(String msg);

    void logWarning(String msg);
}
