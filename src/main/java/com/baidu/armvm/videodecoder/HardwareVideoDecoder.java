/*
 * Wraps the AVideoDecoder base with a fixed DecoderConfig that supplies MIME type, size and
 * codec-specific data. Exceptions from starting and from per-frame decoding are turned into
 * error-listener callbacks and DecodeResult values. The createVideoFormat override puts the csd
 * buffers, a macroblock-based max input size and a real-time priority on the MediaFormat.
 */
package com.baidu.armvm.videodecoder;

import android.media.MediaFormat;
import android.os.Build;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * HardwareVideoDecoder
 */
public class HardwareVideoDecoder extends AVideoDecoder {

    public DecoderConfig config;

    /**
     * DecoderConfig
     */
    public static class DecoderConfig {
        public final int width;
        public final int height;
        public final List<byte[]> csdBuffers;

        public final String mimeType;

        public DecoderConfig(String mimeType, int width, int height,
                             float frameRate, int iFrameIntervalSeconds, int bitRateBps, int colorFormat,
                             List<byte[]> csdBuffers) {
            this.mimeType = mimeType;
            this.width = width;
            this.height = height;

            // A null list becomes an empty list, so csdBuffers is never null.
            if (null == csdBuffers) {
                csdBuffers = Collections.emptyList();
            }
            this.csdBuffers = csdBuffers;
        }

        public static DecoderConfig createConfig(String mimeType, int width, int height,
                                                 float frameRate, List<byte[]> csdBuffers) {

            // The factory passes -1 for keyframe interval, bitrate and colour format.
            return new DecoderConfig(mimeType, width, height,
                    frameRate, -1, -1, -1, csdBuffers);
        }
    }

    public HardwareVideoDecoder(DecoderConfig config, DecoderErrorListener listener) {
        super(null, config.mimeType, -1, listener);
        this.config = config;
    }

    public DecodeResult startDecoding(Surface surface) {
        // A missing config or a non-positive size skips the start. A start that throws is reported
        // to the listener, and both cases return ERR_PARAMETER.
        if (config != null && config.width > 0 && config.height > 0) {
            try {
                return super.startDecoding(surface, config.width, config.height);
            } catch (Exception e) {
                if (errorListener != null) {
                    errorListener.onDecoderError(100041, e);
                }
            }
        }
        return DecodeResult.ERR_PARAMETER;
    }

    @Override
    public DecodeResult decodeFrame(byte[] content, long pts) {
        try {
            // Frames that arrive while decoderReady is false return ERROR without reaching the
            // base decoder.
            if (decoderReady) {
                return super.decodeFrame(content, pts);
            }
        } catch (Exception e) {
            // Clearing decoderReady after a failure makes later frames return ERROR early.
            decoderReady = false;
            if (errorListener != null) {
                errorListener.onDecoderError(100042, e);
            }
        }
        return DecodeResult.ERROR;
    }


    @Override
    public MediaFormat createVideoFormat(String mimeType, int width, int height) {
        MediaFormat format = MediaFormat.createVideoFormat(mimeType, width, height);
        if (config != null && config.csdBuffers != null && config.csdBuffers.size() > 0) {
            final List<byte[]> csdBuffers = config.csdBuffers;
            // List index i becomes key "csd-i"; null entries are skipped but keep their index, so
            // the second buffer is always csd-1.
            for (int i = 0; i < csdBuffers.size(); i++) {
                if (csdBuffers.get(i) != null) {
                    format.setByteBuffer("csd-" + i, ByteBuffer.wrap(csdBuffers.get(i)));
                }
            }
        }
        int maxInputSize = computeMaxInputSize(width, height);
        // A non-positive result leaves the max-input-size key unset, so the codec uses its own
        // default.
        if (maxInputSize > 0) {
            format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, maxInputSize);
        }
        format.setInteger(MediaFormat.KEY_PRIORITY, 0 /* real-time priority */);
        return format;
    }


    public int alignedBlockCount(int value, int blockSize) {
        // Rounds up to whole blocks, e.g. 1080 with a block size of 16 gives 68.
        return (value + blockSize - 1) / blockSize;
    }

    /**
     * Example: 1920x1080 gives 120 * 68 blocks * 256 pixels * 3/4 = 1,566,720 bytes.
     */
    public final int computeMaxInputSize(int width, int height) {
        // One device model gets -1, so no max-input-size key is set for it.
        if ("BRAVIA 4K 2015".equals(Build.MODEL)) {
            return -1;
        }
        // 16x16 macroblocks, 3/4 of the block area
        return alignedBlockCount(width, 16) * alignedBlockCount(height, 16) * 16 * 16 * 3 / 4;
    }

}
