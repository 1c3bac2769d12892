// Stands in for the cloud phone SDK's video format factory (com.baidu.armvm): builds a MediaFormat with its codec-specific data.
package com.baidu.armvm.videodecoder;

import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.util.List;

public class VideoFormats {

    public static class Factory {
        public static MediaFormat create(String mimeType, int width, int height, float frameRate, List<byte[]> initializationData) {
            MediaFormat format = MediaFormat.createVideoFormat(mimeType, width, height);
            if (frameRate > 0) format.setFloat(MediaFormat.KEY_FRAME_RATE, frameRate);
            if (initializationData != null) {
                for (int i = 0; i < initializationData.size(); i++) {
                    format.setByteBuffer("csd-" + i, ByteBuffer.wrap(initializationData.get(i)));
                }
            }
            return format;
        }
    }
}
