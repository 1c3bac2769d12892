/*
 * Encodes NV21 camera frames to H.264 with a MediaCodec encoder tied to a VideoRecorder, handing
 * each encoded buffer to a FrameListener with type 1. prepare picks an AVC encoder and colour
 * format, builds the MediaFormat and calls startCodec, which marks the recorder as recording and
 * wakes its waiters. encode rotates a frame by rotation degrees into a caller buffer, and when the
 * rotated size differs it rebuilds the codec through releaseCodec and prepare and returns false.
 * encodeFrame converts, queues and drains one frame; it and releaseCodec are synchronized on this
 * object.
 */
package com.baidu.armvm.av.video;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.baidu.armvm.media.AVUtils;
import com.baidu.armvm.media.FrameListener;

import java.nio.ByteBuffer;

public class VideoEncoder {

    public VideoRecorder encodeThread;

    public MediaCodecInfo codecInfo;
    /**
     * 是否忙碌
     */
    public boolean isBusy = false;
    /**
     * 是否已停止
     */
    public volatile boolean isStopped;

    public MediaCodec codec;

    public MediaFormat format;

    public MediaCodec.BufferInfo bufferInfo;

    /**
     * 分辨率宽高
     */
    public int width, height;
    /**
     * 比特率
     */
    public int bitrate;

    public FrameListener callback;

    /**
     * 数据格式
     */
    public int colorFormat;

    /**
     * Degrees; rotateYuv handles multiples of 90 after % 360 and copies anything else unchanged.
     */
    public int rotation = 0;

    /**
     * One converted frame of width*height*3/2 bytes, e.g. 1382400 for 1280x720.
     */
    public byte[] yuvBuffer;

    /**
     * Fixed at the camera size; width and height instead follow the rotated size.
     */
    private final int srcWidth, srcHeight;

    public VideoEncoder(VideoRecorder encodeThread, int width, int height, int frameRate) {
        this.encodeThread = encodeThread;
        this.width = width;
        this.height = height;
        this.srcWidth = width;
        this.srcHeight = height;
        // Computed in int: 1280x720 at 20 fps gives 1280*720*3*8*20 = 442368000, and / 512 =
        // 864000 bps. The product wraps for large inputs, e.g. 3840x2160 at 20 fps exceeds
        // Integer.MAX_VALUE before the division.
        bitrate = width * height * 3 * 8 * frameRate / 512;
    }

    public void prepare() {
        // Allocated at the current size, so after a resize it matches the rotated dimensions.
        yuvBuffer = new byte[width * height * 3 / 2];
        bufferInfo = new MediaCodec.BufferInfo();

        codecInfo = CodecUtils.findEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        // With no AVC encoder, format and codec stay null and the recorder is never marked
        // recording.
        if (codecInfo == null){
            return;
        }
        int colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;

        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC);
        if (capabilities != null && capabilities.colorFormats != null) {
            // 优先使用SemiPlanar，其次Planar
            for (int i = 0; i < capabilities.colorFormats.length; i++) {
                int format = capabilities.colorFormats[i];
                if (format == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar) {
                    colorFormat = format;
                    break;
                }
                if (format == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar) {
                    colorFormat = format;
                }
            }
        }
        this.colorFormat = colorFormat;
        format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        // The key is 20 whatever frameRate was passed; frameRate only affects bitrate.
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 20);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
        // The interval is in seconds, so key frames are 120 s apart.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 6 * 20);
        startCodec();
    }

    public void setCallback(FrameListener callback){
        this.callback = callback;
    }

    /**
     * 编码视频帧
     * @param top
     */
    public synchronized void encodeFrame(byte[] top) {
        if (isStopped) {
            AVUtils.handlerLog("mIsStopped:" + isStopped);
            return;
        }
        isBusy = true;
        // 按编码器颜色格式转换数据
        switch (colorFormat) {
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
                CodecUtils.nv21ToI420(top, yuvBuffer, width, height);
                break;
            case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
                CodecUtils.nv21ToNv12(top, yuvBuffer, width, height);
                break;
            default:
                // yuvBuffer then aliases the caller's array until prepare allocates a new one.
                yuvBuffer = top;
                break;
        }
        // releaseCodec() waits for the current frame to finish; codec is null here only when
        // none was created.
        if (codec == null){
            return;
        }
        ByteBuffer[] inputBuffers = codec.getInputBuffers();
        if (codec == null){
            return;
        }
        ByteBuffer[] outputBuffers = codec.getOutputBuffers();
        if (codec == null){
            return;
        }
        // Waits up to 10 ms for an input slot; if none is free this frame is dropped, but output
        // is still drained.
        int inputIndex = codec.dequeueInputBuffer(10000L);
        if (inputIndex >= 0) {
            ByteBuffer inputBuffer = inputBuffers[inputIndex];
            inputBuffer.clear();
            inputBuffer.put(yuvBuffer);
            if (codec == null){
                return;
            }
            // The timestamp is monotonic microseconds from System.nanoTime.
            codec.queueInputBuffer(inputIndex, 0, yuvBuffer.length, System.nanoTime() / 1000, 0);
        }
        if (codec == null){
            return;
        }
        int outputIndex = codec.dequeueOutputBuffer(bufferInfo, 10000L);
        int tryAgain = 0;
        // Each pass handles the current index and then dequeues the next, waiting up to 10 ms. The
        // loop repeats only while that next index is a buffer and the recorder is recording, so a
        // try-again result ends the drain.
        do {
            if (outputIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // do nothing
            } else if (outputIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                if (codec != null){
                    outputBuffers = codec.getOutputBuffers();
                }
            } else if (outputIndex >= 0) {
                ByteBuffer outputBuffer = outputBuffers[outputIndex];
                if (outputBuffer == null) {
                    throw new RuntimeException("encoderOutputBuffer " + outputIndex +
                            " was null");
                }
                // Zero-size buffers are released without a callback.
                if (bufferInfo.size != 0) {
                    outputBuffer.position(bufferInfo.offset);
                    outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
                    if (callback != null && !isStopped) {
                        // 1 表示视频帧
                        callback.onFrame(1, outputBuffer, bufferInfo.offset, bufferInfo.size);
                    }
                }
                if (codec != null){
                    codec.releaseOutputBuffer(outputIndex, false);
                }
            }
            if (codec != null){
                outputIndex = codec.dequeueOutputBuffer(bufferInfo, 10000L);
            }
            tryAgain++;
        } while ((outputIndex >= 0 || tryAgain < 3) && outputIndex >= 0
                && encodeThread.isRecording());
        isBusy = false;
    }

    public final boolean updateSize(int width, int height) {
        // Acts only when a codec exists and the size changed; it waits for isBusy to clear and
        // then rebuilds at the new size, returning true. releaseCodec clears the recorder's
        // recording flag, which is what lets startCodec inside prepare run again.
        if (codec != null && (this.width != width || this.height != height)) {
            while (isBusy) {
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    AVUtils.handlerLog(e, "VideoEncoder encodeReset exception");
                }
            }
            this.width = width;
            this.height = height;
            releaseCodec();
            prepare();
            return true;
        }
        return false;
    }

    /**
     * 旋转数据并检查尺寸，尺寸变化时重置编码器
     *
     * @param top
     * @param output
     * @return
     */
    public boolean encode(final byte[] top, final byte[] output) {
        // Returns false on missing input or after a resize; output must hold a full frame of
        // srcWidth*srcHeight*3/2 bytes.
        if (encodeThread == null || top == null || top.length == 0 || output == null) {
            return false;
        }
        // Rotation always starts from the camera size, so 90 degrees on 1280x720 gives wh = {720,
        // 1280}.
        int[] wh = CodecUtils.rotateYuv(srcWidth, srcHeight, rotation, top, output);

        boolean updated = updateSize(wh[0], wh[1]);
        if (updated) {
            // The frame that triggered the rebuild is not encoded.
            return false;
        }
        return true;
    }

    public final void startCodec() {
        if (encodeThread == null) {
            return;
        }
        // A recorder already marked recording means a codec is live, so a second start is skipped.
        if (encodeThread.isRecording()) {
            return;
        }
        try {
            isStopped = false;
            codec = MediaCodec.createByCodecName(codecInfo.getName());
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            // Recording is set before waiters are woken so they see it.
            encodeThread.setRecording(true);
            encodeThread.notifyWaiters();
        } catch (Exception e) {
            // On failure the recorder stays marked as not recording and no frames are encoded.
            encodeThread.setRecording(false);
            AVUtils.handlerLog(e, "VideoEncoder startMediaCodec exception");
        }
    }

    /**
     * Waits for a frame in encodeFrame to finish; isStopped then makes later frames return at
     * once. The callback is cleared, so it must be set again after updateSize() rebuilds the codec.
     */
    public synchronized void releaseCodec() {
        //标记为已经停止
        isStopped = true;
        if (encodeThread != null) {
            // Clearing the recording flag lets the next startCodec proceed.
            encodeThread.setRecording(false);
            encodeThread.clearQueue();
        }
        if (codec != null) {
            codec.stop();
            codec.release();
        }
        // prepare repopulates these fields before the codec is used again.
        yuvBuffer = null;
        codecInfo = null;
        codec = null;
        bufferInfo = null;
        format = null;
        colorFormat = 0;
        callback = null;
    }
}
