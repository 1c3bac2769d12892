/*
 * Helpers that find a platform MediaCodec decoder for a MIME type. findDecoderInfo walks the
 * device codec list, skips encoders and unreadable entries, and returns the first decoder that
 * isDecoderSupported accepts. A decoder is accepted when it lists the MIME type and its
 * capabilities for that type offer a colour format from supportedColorFormats.
 */
package com.baidu.armvm.videodecoder;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.util.Log;

/**
 * MediaCodec decoder lookup helpers
 */
@SuppressWarnings("ALL")
public class CodecUtils {

    public static final int[] supportedColorFormats = {};

    public static boolean supportsMimeType(MediaCodecInfo info, String mime) {
        final String[] mimeTypes = info.getSupportedTypes();
        for (String mimeType : mimeTypes) {
            // The comparison uses String.equals, so it is exact and case-sensitive, and mime must
            // not be null.
            if (mime.equals(mimeType)) {
                return true;
            }
        }
        return false;
    }

    public static Integer findMatchingColorFormat(int[] matchList, MediaCodecInfo.CodecCapabilities caps) {
        // The outer loop runs over matchList, so its order decides which colour format wins; null
        // means no overlap.
        for (int colorFormat : matchList) {
            for (int supportedColorFormat : caps.colorFormats) {
                if (supportedColorFormat == colorFormat) {
                    return supportedColorFormat;
                }
            }
        }
        return null;
    }

    public static MediaCodecInfo findDecoderInfo(String mimeType) {
        // A failed getCodecInfoAt is logged and skipped, so one bad entry does not end the search;
        // null means no decoder matched.
        for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
            MediaCodecInfo info = null;
            try {
                info = MediaCodecList.getCodecInfoAt(i);
            } catch (IllegalArgumentException e) {
                Log.e("MediaCodecUtils", "Cannot retrieve decoder codec info", e);
            }
            if (info == null || info.isEncoder()) {
                continue;
            }
            if (isDecoderSupported(info, mimeType)) {
                return info;
            }
        }
        return null;
    }

    public static boolean isDecoderSupported(MediaCodecInfo info, String mimeType) {
        if (!supportsMimeType(info, mimeType)) {
            return false;
        }
        // Capabilities are requested only after the MIME check, because getCapabilitiesForType
        // throws IllegalArgumentException for a type the codec does not list.
        MediaCodecInfo.CodecCapabilities caps = info.getCapabilitiesForType(mimeType);
        Integer m = findMatchingColorFormat(supportedColorFormats, caps);
        return m != null;
    }


}
