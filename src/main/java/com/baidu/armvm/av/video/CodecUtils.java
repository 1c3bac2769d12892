/*
 * Static helpers for the camera-to-encoder path: finding an encoder for a MIME type and
 * rearranging YUV 4:2:0 frames. A frame is width*height luma bytes followed by width*height/2
 * chroma bytes. NV21 stores chroma as interleaved V,U pairs, NV12 as U,V pairs, and I420 as a full
 * U plane then a full V plane. rotateYuv dispatches to the rotate methods by angle and returns the
 * output width and height, swapped for 90 and 270. The frame helpers write into caller-supplied
 * arrays sized for a whole frame.
 */
package com.baidu.armvm.av.video;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.nio.ByteBuffer;

public class CodecUtils {

    /**
     * 根据类型获取编码器
     * @param mimeType
     * @return
     */
    public static MediaCodecInfo findEncoderByType(String mimeType){
        // Walks MediaCodecList in order and returns the first encoder listing the type, ignoring
        // case; null when none does.
        final int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++) {
            final MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            if (!info.isEncoder()) {
                continue;
            }
            final String[] types = info.getSupportedTypes();
            for (String type : types) {
                if (type.equalsIgnoreCase(mimeType)) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * NV21转 I420 (Nv21 YUV420SP         Nv12 YUV420SP)
     *
     * NV21 是存储顺序先Y再VU格式
     *
     * I420格式也是存储顺序先Y再UV格式
     *
     * @param nv21input
     * @param i420output
     * @param width
     * @param height
     */
    public static void nv21ToI420(byte[] nv21input, byte[] i420output, int width, int height) {
        // For 1280x720, len is 921600, and the U and V planes hold 230400 bytes each, starting at
        // 921600 and 1152000.
        int len = width * height;
        //Y
        ByteBuffer yBuffer = ByteBuffer.wrap(i420output, 0, len);
        //U
        ByteBuffer uBuffer = ByteBuffer.wrap(i420output, len, len / 4);
        //V
        ByteBuffer vBuffer = ByteBuffer.wrap(i420output, len + len / 4, len / 4);

        // 先复制Y
        yBuffer.put(nv21input, 0, len);

        // 再复制VU，转成 I420 格式
        for (int i = len; i < nv21input.length; i += 2) {
            vBuffer.put(nv21input[i]);
            uBuffer.put(nv21input[i + 1]);
        }
    }

    /**
     * 按角度旋转摄像头采集的YUV数据，返回旋转后的宽高
     *
     * @param degree
     * @return
     */
    public static int[] rotateYuv(int width, int height, int degree, byte[] src, byte[] dst) {
        int[] wh = new int[]{width, height};
        // % keeps the sign, so -90 and 270 both rotate 270 and 450 rotates 90; angles that are not
        // multiples of 90 fall to the plain copy.
        switch (degree % 360) {
            case 90:
            case -270:
                rotate90(dst, src, width, height);
                wh[0] = height;
                wh[1] = width;
                break;
            case 180:
            case -180:
                rotate180(dst, src, width, height);
                break;
            case 270:
            case -90:
                rotate270(dst, src, width, height);
                wh[0] = height;
                wh[1] = width;
                break;
            default:
                // dst must be at least as long as src.
                System.arraycopy(src, 0, dst, 0, src.length);
                break;
        }
        return wh;
    }

    public static void nv21ToNv12(byte[] nv21, byte[] nv12, int width, int height) {
        int framesize = width * height;
        int i = 0;
        System.arraycopy(nv21, i, nv12, i, framesize);
        // Luma is copied as is; each chroma pair is swapped from V,U to U,V at the same offsets.
        for (i = framesize; i < nv21.length; i += 2) {
            nv12[i] = nv21[i + 1];
            nv12[i + 1] = nv21[i];
        }
    }

    /**
     * Luma is read backwards from the last pixel. Chroma rows are read bottom up with pairs right
     * to left, and each pair keeps its byte order.
     */
    public static void rotate180(byte[] dst, byte[] src, int width, int height) {
        int n = 0;
        int uh = height >> 1;
        int wxh = width * height;
        //copy y
        for (int j = height - 1; j >= 0; j--) {
            for (int i = width - 1; i >= 0; i--) {
                dst[n++] = src[width * j + i];
            }
        }

        for (int j = uh - 1; j >= 0; j--) {
            for (int i = width - 1; i > 0; i-=2) {
                int sk = wxh + width * j + i;
                dst[n++] = src[sk - 1];
                dst[n++] = src[sk];
            }
        }
    }

    /**
     * Output row r is input column width-1-r read top to bottom, a counterclockwise turn giving a
     * frame height wide and width tall. Chroma takes pair columns from the right, each over its uh
     * rows top down, keeping the V,U order.
     */
    public static void rotate270(byte[] dst, byte[] src, int width, int height) {
        int n = 0;
        int uh = height >> 1;
        int wxh = width * height;
        //copy y
        for(int j = width-1; j >= 0; j--){
            for (int i = 0; i < height; i++){
                dst[n++] = src[width * i + j];
            }
        }
        for (int j = width-1; j > 0; j-=2) {
            for (int i = 0; i < uh; i++) {
                int sk = wxh + width * i + j;
                dst[n++] = src[sk - 1];
                dst[n++] = src[sk];
            }
        }
    }

    /**
     * Output row r is input column r read bottom to top, a clockwise turn; for a 4x2 frame the
     * first two output bytes are src[4] then src[0]. Chroma takes pair columns from the left, each
     * over its rows bottom up.
     */
    public static void rotate90(byte[] dst, byte[] src, int width, int height) {
        int n = 0;
        int uh = height / 2;
        int wxh = width * height;
        //copy y
        for (int j = 0; j < width; j++) {
            for (int i = height-1; i >= 0; i--) {
                dst[n++] = src[width * i + j];
            }
        }
        // 间隔进行
        for (int j = 0; j < width; j+=2) {
            for (int i = uh - 1; i >= 0; i--) {
                int sk = wxh + width * i + j;
                dst[n] = src[sk];
                dst[n+1] = src[sk+1];
                n+=2;
            }
        }
    }
}
