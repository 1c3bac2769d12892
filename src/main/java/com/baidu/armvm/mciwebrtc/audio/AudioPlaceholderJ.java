package com.baidu.armvm.mciwebrtc.audio;

/**
 * 占位类
 */
public final class AudioPlaceholderJ {
}
