/*
 * Measures hardware video decoding limits and H.265 support, storing results in the static
 * DecoderInfo config and the CommonUtils size fields. checkH265Support always probes AVC
 * capability limits. When a non-google HEVC decoder exists, it also probes HEVC limits and then
 * really decodes a bundled HEVC sample at 1080x1920, retrying at 720x1280 on failure. Without such
 * a decoder it reports failure at once. Each test instance configures a codec, launches a
 * DecodeRunnable that feeds the sample chunk by chunk, and reports once through its callback. That
 * result drives the next step and finally reportResult, which stores autoEncodeType 10 or 2 and
 * sends a report.
 */
package com.nortetec.base.codec;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.armvm.log.SWLog;
import com.nortetec.base.report.DecoderInfo;
import com.nortetec.base.report.ReportMessage;
import com.nortetec.base.report.ReportSender;
import com.nortetec.base.report.ReportTracker;
import com.nortetec.base.util.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class H265Decoder {

    /**
     * Shared by every probe and test. probeMaxResolution fills in decoder names and sizes, and
     * reportResult sets the support flag and error.
     */
    public static DecoderInfo config = new DecoderInfo();

    private DecodeCallback callback;
    private String testName;
    private MediaCodec codec;
    /**
     * Cleared by any setup or decode exception. Its value when the instance finishes is what the
     * callback receives.
     */
    private boolean enabled = true;

    private static int getMaxWidth(MediaCodecInfo codecInfo, String mime) {
        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(mime);
        MediaCodecInfo.VideoCapabilities video = capabilities.getVideoCapabilities();
        return video.getSupportedWidths().getUpper();
    }

    private static int getMaxHeight(MediaCodecInfo codecInfo, String mime, int width) {
        MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(mime);
        MediaCodecInfo.VideoCapabilities video = capabilities.getVideoCapabilities();
        // Tallest height supported at that particular width, which can be below the codec's
        // overall maximum height.
        return video.getSupportedHeightsFor(width).getUpper();
    }

    private int findNalStartCode(byte[] data, int offset, int end) {
        // Recognises only the four-byte code 00 00 00 01 starting at indices offset through end-5.
        // Returns its index or -1; three-byte codes are not matched.
        for (int i = offset; i < end - 4; i++) {
            if ((data[i] == 0x00) && (data[i + 1] == 0x00) && (data[i + 2] == 0x00) && (data[i + 3] == 0x01)) {
                return i;
            }
        }
        return -1;
    }

    public interface DecodeCallback {
        void onResult(boolean enable);
    }

    public H265Decoder(int width, int height, String testName, DecodeCallback callback) {
        this.testName = testName;
        // The callback is set before configureDecoder because configure or start failures report
        // through it from inside the constructor.
        this.callback = callback;
        this.configureDecoder(width, height);
    }

    // 判断是否支持h265解码
    public static void checkH265Support() {
        // The size probe runs first so the 1080p and 720p outcomes can then adjust the HEVC limits
        // it set.
        if (EncodeTypeManager.hasH265Codec(true)) {
            probeMaxResolution(true);
            startTest1080p();
        } else {
            probeMaxResolution(false);
            reportResult(2, "没有H265解码器");
        }
    }

    private static void startTest1080p() {
        new H265Decoder(1080, 1920, "test1080P", (enable) -> {
            onHevc1080Result(enable);
        });
    }

    private static void startTest720p() {
        new H265Decoder(720, 1280, "test720P", (enabled) -> {
            onHevc720Result(enabled);
        });
    }

    private static void onHevc1080Result(boolean enable) {
        if (enable) {
            Log.d("DecodeH265", "decodeHEVC1080P: success");
            // 兼容1080*1920视频
            if (CommonUtils.h265MaxWidth < 1080) {
                CommonUtils.h265MaxWidth = 1080;
            }

            if (CommonUtils.h265MaxHeight < 1920) {
                CommonUtils.h265MaxHeight = 1920;
            }
            reportResult(10, null);
        } else {
            Log.d("DecodeH265", "decodeHEVC1080P: failed");
            // A 1080p failure reports nothing yet; the 720p test, whose asset name is its
            // testName, decides the final result.
            startTest720p();
        }
    }

    private static void onHevc720Result(boolean enable) {
        String error = null;
        int encodeType = 2;
        if (enable) {
            Log.d("DecodeH265", "decodeHEVC720P: success");
            // Unlike the 1080p path, the limits are set to exactly 720x1280, replacing the probed
            // values.
            CommonUtils.h265MaxWidth = 720;
            CommonUtils.h265MaxHeight = 1280;
            encodeType = 10;
        } else {
            Log.d("DecodeH265", "decodeHEVC720P: failed");
            error = "H265解码器解码720P视频失败";

        }
        reportResult(encodeType, error);
    }

    /**
     * @param encodeType 编码类型（10 为 H265，2 为默认）
     * @param error      不支持h265的原因，支持时为空
     */
    private static void reportResult(int encodeType, String error) {
        // A null or empty error is what marks H.265 as supported in config.
        CommonUtils.saveEncodeType("autoEncodeType", encodeType);
        H265Decoder.config.setErrorMessage(error);
        if (TextUtils.isEmpty(error)) {
            SWLog.d(
                    "DecodeH265",
                    "Check Result MediaCodec config h265MaxWidth: "
                            + CommonUtils.h265MaxWidth
                            + ", h265MaxHeight: "
                            + CommonUtils.h265MaxHeight);
            H265Decoder.config.setSupportH265(true);
        } else {
            H265Decoder.config.setSupportH265(false);
            SWLog.d("DecodeH265", "not support h265: " + error);
        }
        ReportSender.send(ReportMessage.obtain(8));
        ReportTracker.track("checkDecoder");
    }

    private static void probeMaxResolution(boolean hasHevc) {
        try {
            // isSwap records whether the AVC decoder reports width greater than height, and the
            // HEVC block reuses it.
            boolean isSwap = false;
            MediaCodec codec = MediaCodec.createDecoderByType("video/avc");
            MediaCodecInfo codecInfo = codec.getCodecInfo();
            SWLog.d("DecodeH265", "getSupportH264module name: " + codecInfo.getName());
            // Sizes are taken only from a default decoder whose name lacks "google"; otherwise the
            // previous H.264 values stay.
            if (!codecInfo.getName().contains("google")) {
                int width = getMaxWidth(codecInfo, "video/avc");
                int heihgt = getMaxHeight(codecInfo, "video/avc", width);
                isSwap = width > heihgt ? true : false;
                // Floors at 1080x1920 in the decoder's own orientation, then stores the smaller
                // side as width. For example, 1280x720 is raised to 1920x1080 and stored as
                // 1080x1920, while 4096x2304 is stored as 2304x4096.
                if (isSwap) {
                    if (heihgt < 1080) {
                        heihgt = 1080;
                    }
                    if (width < 1920) {
                        width = 1920;
                    }
                } else {
                    if (width < 1080) {
                        width = 1080;
                    }
                    if (heihgt < 1920) {
                        heihgt = 1920;
                    }
                }

                DecoderInfo h264Config = config;
                h264Config.setH264DecoderName(codecInfo.getName());
                h264Config.setH264MaxWidth(isSwap ? heihgt : width);
                h264Config.setH264MaxHeight(isSwap ? width : heihgt);
                CommonUtils.h264MaxWidth = isSwap ? heihgt : width;
                CommonUtils.h264MaxHeight = isSwap ? width : heihgt;
            }
            codec.release();
            SWLog.d(
                    "DecodeH265",
                    "MediaCodec config h264MaxWidth: "
                            + CommonUtils.h264MaxWidth
                            + ", h264MaxHeight: "
                            + CommonUtils.h264MaxHeight);
            // An exception in the AVC part skips this HEVC part; the catch below logs it.
            if (hasHevc) {
                MediaCodec codec2 = MediaCodec.createDecoderByType("video/hevc");
                MediaCodecInfo codecInfo2 = codec2.getCodecInfo();
                SWLog.d("DecodeH265", "getSupportH265module name: " + codecInfo2.getName());
                if (!codecInfo2.getName().contains("google")) {
                    int width2 = getMaxWidth(codecInfo2, "video/hevc");
                    int height2 = getMaxHeight(codecInfo2, "video/hevc", width2);
                    // 宽不大于高时沿用H264的判断结果
                    boolean isSwap2 = width2 > height2 || isSwap;
                    // No minimum applies to HEVC sizes; 4096x2176 is stored as 2176x4096.
                    CommonUtils.h265MaxWidth = isSwap2 ? height2 : width2;
                    CommonUtils.h265MaxHeight = isSwap2 ? width2 : height2;
                    DecoderInfo h265Config = config;
                    h265Config.setH265DecoderName(codecInfo2.getName());
                    h265Config.setH265MaxWidth(isSwap2 ? height2 : width2);
                    h265Config.setH265MaxHeight(isSwap2 ? width2 : height2);
                }
                codec2.release();
                SWLog.d(
                        "DecodeH265",
                        "MediaCodec config h265MaxWidth: "
                                + CommonUtils.h265MaxWidth
                                + ", h265MaxHeight: "
                                + CommonUtils.h265MaxHeight);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SWLog.ex("获取解码器支持最大宽高异常", e);
        }
    }

    private void configureDecoder(int width, int height) {
        try {
            this.codec = MediaCodec.createDecoderByType("video/hevc");
            MediaFormat format = MediaFormat.createVideoFormat("video/hevc", width, height);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, 15);
            // A null surface and flags 0 configure a decoder that writes into its own output
            // buffers.
            this.codec.configure(format, null, null, 0);
        } catch (Exception e) {
            e.printStackTrace();
            SWLog.e("DecodeH265", "创建解码失败");
            this.enabled = false;
            if (this.codec != null) {
                try {
                    this.codec.release();
                } catch (Exception err) {
                    SWLog.e("DecodeH265", "解码H265释放失败");
                }
                this.codec = null;
            }
            if (null != this.callback) {
                this.callback.onResult(this.enabled);
                this.callback = null;
            }
            return;
        } finally {
            // Runs from finally, but only when configuration did not fail, so a failed setup never
            // starts decoding; the catch above reports it through the callback instead.
            if (this.enabled) {
                // 启动解码线程
                this.startDecoding();
            }
        }
    }

    private byte[] readAsset(String assetName) throws IOException {
        // Reads the whole asset into memory in 1 KB chunks. It needs CommonUtils.sApplication; a
        // null context throws inside the decode thread and counts as failure.
        InputStream is = CommonUtils.sApplication.getAssets().open(assetName);
        ByteArrayOutputStream bin = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int count = 0;
        while ((count = is.read(buffer, 0, buffer.length)) != -1) {
            bin.write(buffer, 0, count);
        }

        return bin.toByteArray();
    }

    public void startDecoding() {
        try {
            // start() must follow a successful configure. If it or the thread launch throws, the
            // codec is stopped and released and false is reported once.
            this.codec.start();
            new Thread(new DecodeRunnable()).start();
        } catch (Exception e) {
            this.enabled = false;
            try {
                if (this.codec != null) {
                    this.codec.stop();
                    this.codec.release();
                    this.codec = null;
                }
            } catch (Exception err) {
                SWLog.e("DecodeH265", "解码H265释放失败");
            }
            if (null != this.callback) {
                this.callback.onResult(this.enabled);
                this.callback = null;
            }
        }
    }

    /**
     * Inner class so it can reach the enclosing instance's codec, asset name, enabled flag and
     * callback.
     */
    public class DecodeRunnable implements Runnable {

        private DecodeRunnable() {
        }

        @Override
        public void run() {
            try {
                byte[] data = H265Decoder.this.readAsset(H265Decoder.this.testName);
                ByteBuffer[] inputBuffers = H265Decoder.this.codec.getInputBuffers();
                int length = data.length;
                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                long presentationTimeUs = 0;
                int start = 0;
                boolean eof = false;
                int frameCount = 0;
                // 模拟解码视频文件
                while (length != 0 && start < length) {
                    if (!eof) {
                        // Searching from start + 1 skips the code at start itself, so each chunk
                        // runs up to the next code. With codes at 0, 40 and 95, bytes 0-39 are
                        // queued, then 40-94.
                        int end = H265Decoder.this.findNalStartCode(data, start + 1, length);
                        // Waits up to 10 ms. With no free buffer, start stays put and the same
                        // chunk is retried on the next pass.
                        int index = H265Decoder.this.codec.dequeueInputBuffer(10000);
                        if (index >= 0) {
                            int count;
                            if (end == -1) {
                                count = 0;
                                // With no later start code, an empty buffer flagged 4
                                // (BUFFER_FLAG_END_OF_STREAM) is queued and input stops.
                                eof = true;
                            } else {
                                count = end - start;
                            }

                            ByteBuffer inputBuffer = inputBuffers[index];
                            ((Buffer) inputBuffer).clear();
                            inputBuffer.put(data, start, count);
                            // Timestamps step 50,000 us per chunk, so frame 3 gets 150,000. The
                            // product is computed in int, so it stays exact up to frameCount 2147.
                            presentationTimeUs = 1000000 * frameCount / 20;
                            H265Decoder.this.codec.queueInputBuffer(index, 0, count, presentationTimeUs, eof ? 4 : 0);
                            frameCount++;
                            start = end;
                        }
                    }
                    // Polled on every pass. Negative results such as timeouts or format changes
                    // are ignored, and decoded buffers go straight back unread.
                    int outIndex = H265Decoder.this.codec.dequeueOutputBuffer(bufferInfo, 10000);
                    if (outIndex >= 0) {
                        Log.d("DecodeH265", "outIndex " + outIndex);
                        Log.d("DecodeH265", "FLAG " + bufferInfo.flags);
                        H265Decoder.this.codec.releaseOutputBuffer(outIndex, true);
                    }

                    if ((bufferInfo.flags & 4) != 0) {
                        break;
                    }
                }
            } catch (Exception err) {
                err.printStackTrace();
                SWLog.e("DecodeH265", "视频解码失败");
                // Any exception while reading or decoding counts as failure; finishing without one
                // counts as success, however many frames came out.
                H265Decoder.this.enabled = false;
            } finally {
                try {
                    if (H265Decoder.this.codec != null) {
                        H265Decoder.this.codec.stop();
                        H265Decoder.this.codec.release();
                        H265Decoder.this.codec = null;
                    }
                } catch (Exception err) {
                    SWLog.e("DecodeH265", "解码H265释放失败");
                }
                // Invoked on this decode thread and then cleared. onHevc1080Result, the 720p retry
                // launch and reportResult therefore run here.
                if (null != H265Decoder.this.callback) {
                    H265Decoder.this.callback.onResult(H265Decoder.this.enabled);
                    H265Decoder.this.callback = null;
                }
            }
        }
    }
}
