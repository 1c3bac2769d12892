// Stands in for the cloud phone SDK's base video decoder (com.baidu.armvm): prepares the format, decodes nothing (no stream is served).
package com.baidu.armvm.videodecoder;

import android.media.MediaFormat;
import android.view.Surface;

public abstract class AVideoDecoder {

    protected final String mimeType;
    protected DecoderErrorListener errorListener;
    protected volatile boolean decoderReady;
    protected MediaFormat format;

    public AVideoDecoder(Object codecInfo, String mimeType, int colorFormat, DecoderErrorListener listener) {
        this.mimeType = mimeType;
        this.errorListener = listener;
    }

    public abstract MediaFormat createVideoFormat(String mimeType, int width, int height);

    public DecodeResult startDecoding(Surface surface, int width, int height) {
        if (surface == null || width <= 0 || height <= 0) return DecodeResult.ERR_PARAMETER;
        format = createVideoFormat(mimeType, width, height);
        decoderReady = true;
        return DecodeResult.OK;
    }

    public DecodeResult decodeFrame(byte[] content, long pts) {
        if (!decoderReady) return DecodeResult.ERROR;
        return content == null || content.length == 0 ? DecodeResult.ERR_PARAMETER : DecodeResult.OK;
    }

    public void release() {
        decoderReady = false;
        format = null;
    }
}
