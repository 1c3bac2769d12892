/*
 * Serializable settings that AudioThread reads for microphone capture and AAC encoding;
 * channelCount 1 selects mono.
 */
package com.baidu.armvm.av.audio;

import java.io.Serializable;

/**
 * 音频参数配置
 */
public class AudioConfig implements Serializable {

    public static final long serialVersionUID = 1L;

    public int bitRate = 96000;

    public int sampleRate = 8000;
    public int channelCount = 2;

    public boolean isSaveAudioData = false;
}
