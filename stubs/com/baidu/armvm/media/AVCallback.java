// Stands in for the cloud phone SDK's captured-data callback (com.baidu.armvm).
package com.baidu.armvm.media;

public interface AVCallback {
    void onFrameData(int dataTransport, int encodeType, byte[] data);
}
