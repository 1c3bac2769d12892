// Stands in for the cloud phone SDK's stream format factory (com.nortetec): builds an AAC MediaFormat with its codec-specific data.
package com.nortetec.play;

import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.util.List;

public class StreamFormat {

    public static MediaFormat createAudioFormat(String mimeType, int channelCount, int sampleRate, int audioProfile,
                                                List<byte[]> initializationData) {
        MediaFormat format = MediaFormat.createAudioFormat(mimeType, sampleRate, channelCount);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, audioProfile);
        if (initializationData != null) {
            for (int i = 0; i < initializationData.size(); i++) {
                format.setByteBuffer("csd-" + i, ByteBuffer.wrap(initializationData.get(i)));
            }
        }
        return format;
    }
}
