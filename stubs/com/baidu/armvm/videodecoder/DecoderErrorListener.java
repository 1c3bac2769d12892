// Stands in for the cloud phone SDK's decoder error callback (com.baidu.armvm).
package com.baidu.armvm.videodecoder;

public interface DecoderErrorListener {
    void onDecoderError(int code, Exception e);
}
