// Stands in for the cloud phone SDK's encoded-frame callback (com.baidu.armvm).
package com.baidu.armvm.media;

import java.nio.ByteBuffer;

public interface FrameListener {
    void onFrame(int type, ByteBuffer buffer, int offset, int size);
}
