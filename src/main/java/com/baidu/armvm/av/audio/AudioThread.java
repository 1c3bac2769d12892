/*
 * Captures microphone PCM with AudioRecord and encodes it to AAC with MediaCodec on its own
 * thread, passing each encoded frame to a FrameListener with type 2. The thread is started first
 * and waits on lock. startEncoding then builds the encoder and the recorder, sets isEncoding and
 * notifies. After that, run reads 4096-byte chunks into encodeData until requestStop sets
 * stopRequested. setPaused makes the loop sleep in 300 ms steps instead of reading. The recorder,
 * channel mask and echo canceler are static, so every instance shares them, and release tears down
 * the recorder and encoder and clears config and callback.
 */
package com.baidu.armvm.av.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;

import com.baidu.armvm.media.AVUtils;
import com.baidu.armvm.media.FrameListener;

import java.nio.ByteBuffer;

/**
 * 音频编码线程
 * <p>
 * 录音数据采用MediaCodec编码为AAC
 */
public class AudioThread extends Thread {

    /**
     * 音频录制
     */
    public static AudioRecord audioRecord;
    /**
     * 音频信道掩码为立体声
     * <br/>
     * 配置包含左(left)和右(right)的输入通道
     */
    public static int channelMask = AudioFormat.CHANNEL_IN_STEREO;

    /**
     * Static, shared by all instances; setEchoCancelEnabled returns false without effect while it
     * is null.
     */
    public static AcousticEchoCanceler echoCanceler;
    /**
     * 音频配置
     */
    public AudioConfig config;
    public FrameListener callback;
    public MediaCodec encoder;

    public ByteBuffer[] inputBuffers;
    public ByteBuffer[] outputBuffers;
    public MediaCodec.BufferInfo bufferInfo;

    /**
     * aac硬编码类型
     */
    public String mimeType = MediaFormat.MIMETYPE_AUDIO_AAC;

    /**
     * Set by startEncoding only once both encoder and recorder exist; it gates the run loop.
     * Volatile so writes from the caller's thread are seen by run.
     */
    public volatile boolean isEncoding = false;
    /**
     * Ends the run loop at its next check; requestStop alone does not wake a thread parked in
     * lock.wait, which needs a notify or an interrupt first.
     */
    public volatile boolean stopRequested = false;

    /**
     * Monitor that run waits on while not encoding and that startEncoding notifies.
     */
    public final Object lock = new Object();

    /**
     * When true, run sleeps 300 ms per pass instead of reading audio.
     */
    public boolean paused;

    public AudioThread(AudioConfig config) {
        this.isEncoding = false;
        this.stopRequested = false;
        this.paused = false;

        this.config = config;
        if (config != null) {
            // Writes the static mask shared by all instances: channelCount 1 gives mono, any other
            // value stereo; a null config leaves the previous mask in place.
            channelMask = config.channelCount == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;
        }
    }

    /**
     * 开启/关闭回声消除控制
     *
     * @param enable
     * @return
     */
    public static boolean setEchoCancelEnabled(boolean enable) {
        if (echoCanceler == null) {
            return false;
        }
        echoCanceler.setEnabled(enable);
        // Returns the state the effect reports after the change, which need not equal enable.
        return echoCanceler.getEnabled();
    }

    public void requestStop() {
        this.stopRequested = true;
    }

    public void setCallback(FrameListener cb) {
        this.callback = cb;
    }

    /**
     * Teardown order is echo canceler off, then recorder, then encoder. Afterwards config is null,
     * so a later startEncoding cannot build a new encoder and leaves isEncoding false.
     */
    public void release() {
        setEchoCancelEnabled(false);
        if (audioRecord != null) {
            audioRecord.setRecordPositionUpdateListener(null);
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }
        if (encoder != null) {
            encoder.stop();
            encoder.release();
            encoder = null;
        }

        config = null;
        callback = null;

        this.isEncoding = false;

        inputBuffers = null;
        outputBuffers = null;
    }

    public void setPaused(boolean pause) {
        this.paused = pause;
    }

    /**
     * 编码音频数据
     *
     * @param data
     */
    public final void encodeData(byte[] data) {
        // Buffer arrays and BufferInfo are fetched again on every call, replacing those set in
        // initEncoder.
        inputBuffers = encoder.getInputBuffers();
        outputBuffers = encoder.getOutputBuffers();
        bufferInfo = new MediaCodec.BufferInfo();

        // If no input slot frees up within 200 µs the chunk is dropped and nothing is drained this
        // call.
        int inputBufferIndex = encoder.dequeueInputBuffer(200);// 设置超时为200微秒
        if (inputBufferIndex >= 0 && inputBufferIndex < inputBuffers.length) {
            ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
            inputBuffer.clear();
            // run passes 4096-byte arrays, matching the KEY_MAX_INPUT_SIZE set in initEncoder; a
            // larger array would throw from limit, and run catches it.
            inputBuffer.limit(data.length);
            inputBuffer.put(data); //add data
            // Every chunk is queued with presentation time 0 and no flags.
            encoder.queueInputBuffer(inputBufferIndex, 0, data.length, 0, 0);
            int outputBufferIndex;
            // Drains with timeout 0 every output buffer already ready; any negative index
            // (try-again, format or buffer change) ends the loop, so encoded output can surface on
            // later calls. callback must be set before encoding, since onFrame is called without a
            // null check.
            do {
                outputBufferIndex = encoder.dequeueOutputBuffer(bufferInfo, 0);
                if (outputBufferIndex >= 0) {
                    ByteBuffer outputBuffer = outputBuffers[outputBufferIndex];
                    int outBitsSize = bufferInfo.size;
                    outputBuffer.position(bufferInfo.offset);
                    outputBuffer.limit(bufferInfo.offset + outBitsSize);
                    // 2 表示音频帧
                    callback.onFrame(2, outputBuffer, bufferInfo.offset, outBitsSize);
                    // Position is restored to the offset after the listener, which may have moved
                    // it, before the buffer goes back to the codec.
                    outputBuffer.position(bufferInfo.offset);
                    encoder.releaseOutputBuffer(outputBufferIndex, false);
                }
            } while (outputBufferIndex >= 0);
        }
    }

    /**
     * 开启录音
     */
    public final void startAudioRecord() {
        // The recorder buffer is four times the minimum for this rate, mask and 16-bit PCM; if the
        // minimum were 1280 bytes, the recorder would get 5120.
        int bufferSizeInBytes = AudioRecord.getMinBufferSize(config.sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT);
        AVUtils.handlerLog("AudioEncodeThread bufferSizeInBytes: " + bufferSizeInBytes);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, config.sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT, bufferSizeInBytes * 4);
        audioRecord.startRecording();
    }

    public void startEncoding() {
        // Repeated calls while encoding do nothing. Any exception from either step is printed and
        // leaves isEncoding false, so run keeps waiting.
        if (isEncoding)
            return;
        try {
            initEncoder();
            startAudioRecord();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (encoder != null && audioRecord != null) {
            // isEncoding is set before taking the lock, so the woken run loop sees it.
            isEncoding = true;
            synchronized (lock) {
                lock.notifyAll();
            }
        }
    }

    /**
     * 初始化并开启编码器
     */
    public final void initEncoder() throws Exception {
        // With no config nothing is created and encoder stays null.
        if (config == null)
            return;
        AVUtils.handlerLog("AudioEncodeThread startMediaEncode bitrate: " + config.bitRate + ", channelCount: " + config.channelCount + " , sampleRate : " + config.sampleRate);
        final MediaFormat audioCodecFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, config.sampleRate, config.channelCount);
        audioCodecFormat.setInteger(MediaFormat.KEY_BIT_RATE, config.bitRate);
        audioCodecFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, config.channelCount);
        // channelMask is the static value the constructor derived from channelCount.
        audioCodecFormat.setInteger(MediaFormat.KEY_CHANNEL_MASK, channelMask);
        audioCodecFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        // Matches the 4096-byte chunks run reads.
        audioCodecFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 4096);
        encoder = MediaCodec.createEncoderByType(mimeType);
        encoder.configure(audioCodecFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        encoder.start();
        inputBuffers = encoder.getInputBuffers();
        outputBuffers = encoder.getOutputBuffers();
        bufferInfo = new MediaCodec.BufferInfo();
    }

    @Override
    public void run() {
        super.run();
        AVUtils.handlerLog("AudioEncodeThread AudioEncodeThread start encode");
        while (!stopRequested) {
            if (!isEncoding) {
                synchronized (lock) {
                    try {
                        // Checked again under the lock so a notify between the outer check and
                        // wait is not missed.
                        if (!isEncoding) {
                            lock.wait();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
                continue;
            }
            if (paused) {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                continue;
            }
            try {
                // 每次读取4096字节的数据
                byte[] data = new byte[4096];
                // Blocks until the array fills or an error code is returned; error codes are only
                // logged, and the len > 0 check below keeps them from being encoded.
                int len = audioRecord.read(data, 0, data.length);
                if (len == AudioRecord.ERROR_INVALID_OPERATION || len == AudioRecord.ERROR_BAD_VALUE) {
                    AVUtils.handlerLog("AudioEncodeThread Read error");
                }
                // 音频编码
                if (audioRecord != null && len > 0) {
                    encodeData(data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AVUtils.handlerLog("AudioEncodeThread AudioEncodeThread end encode");
    }
}
