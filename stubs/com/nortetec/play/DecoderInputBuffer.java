// Stands in for the cloud phone SDK's decoder input buffer (com.nortetec).
package com.nortetec.play;

import java.nio.ByteBuffer;

public class DecoderInputBuffer {

    public ByteBuffer data;
    public long timeUs;
    public int flags;

    public DecoderInputBuffer(int capacity) {
        data = ByteBuffer.allocateDirect(capacity);
    }

    public void clear() {
        data.clear();
        timeUs = 0;
        flags = 0;
    }
}
