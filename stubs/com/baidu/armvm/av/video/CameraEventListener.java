// Stands in for the cloud phone SDK's camera events (com.baidu.armvm).
package com.baidu.armvm.av.video;

public interface CameraEventListener {
    void onCameraStart();

    void onCameraOpenResult(int result);
}
