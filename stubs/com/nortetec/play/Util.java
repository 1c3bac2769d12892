// Stands in for the cloud phone SDK's player helpers (com.nortetec): message encodings, H.264 start codes and shared video state.
package com.nortetec.play;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class Util {

    public static final int ENCODE_NONE = 0;
    public static final int ENCODE_BASE64 = 1;
    public static final Integer[] MSG_ENCODE_ARRAY = {ENCODE_NONE, ENCODE_BASE64};

    private static final byte[] START_CODE = {0, 0, 0, 1};

    private static volatile int videoWidth;
    private static volatile int videoHeight;
    private static volatile int videoScreenRotation;
    private static volatile boolean useMouse;
    private static volatile int rollerStep = 1;
    private static volatile int rollerNum = 1;

    public static boolean checkIsNetworkError(int errorCode) {
        return errorCode >= 10000 && errorCode < 20000;
    }

    public static String intList2String(List<Integer> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (Integer value : list) {
                if (sb.length() > 0) sb.append(',');
                sb.append(value);
            }
        }
        return sb.toString();
    }

    public static String encodeMsg(String msg, int encodeType) {
        if (msg == null) return null;
        if (encodeType == ENCODE_BASE64) {
            return Base64.encodeToString(msg.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        }
        return msg;
    }

    public static String decodeMsg(Object msg, int encodeType) {
        if (msg == null) return null;
        String text = msg instanceof byte[] ? new String((byte[]) msg, StandardCharsets.UTF_8) : String.valueOf(msg);
        if (encodeType == ENCODE_BASE64) {
            try {
                return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return text;
            }
        }
        return text;
    }

    public static byte[] addH264Heads(byte[] nal) {
        if (nal == null) return null;
        byte[] out = new byte[START_CODE.length + nal.length];
        System.arraycopy(START_CODE, 0, out, 0, START_CODE.length);
        System.arraycopy(nal, 0, out, START_CODE.length, nal.length);
        return out;
    }

    public static boolean isUseMouse() {
        return useMouse;
    }

    public static void setUseMouse(boolean use) {
        useMouse = use;
    }

    public static int getRollerStep() {
        return rollerStep;
    }

    public static int getRollerNum() {
        return rollerNum;
    }

    public static void setVideoWidth(int width) {
        videoWidth = width;
    }

    public static void setVideoHeight(int height) {
        videoHeight = height;
    }

    public static int getVideoScreenRotation() {
        return videoScreenRotation;
    }

    public static void setVideoScreenRotation(int rotation) {
        videoScreenRotation = rotation;
    }

    public static boolean isSdkHandleNotSupportVideo() {
        return PlaySdkManager.isSdkHandleNotSupportVideo();
    }
}
