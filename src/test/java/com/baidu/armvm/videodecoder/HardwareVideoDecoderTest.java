/*
 * Checks under Robolectric that the format built by HardwareVideoDecoder carries the config's two
 * parameter sets as csd-0 and csd-1, in the order the list gives them.
 */
package com.baidu.armvm.videodecoder;

import static org.junit.Assert.assertEquals;

import android.media.MediaFormat;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HardwareVideoDecoderTest {

    @Test
    public void theFormatCarriesTheParameterSets() {
        byte[] sps = {0, 0, 0, 1, 0x67};
        byte[] pps = {0, 0, 0, 1, 0x68};
        HardwareVideoDecoder decoder = new HardwareVideoDecoder(HardwareVideoDecoder.DecoderConfig.createConfig(
                MediaFormat.MIMETYPE_VIDEO_AVC, 720, 1280, 30f, Arrays.asList(sps, pps)), null);
        MediaFormat format = decoder.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 720, 1280);
        // Absolute index 4 skips the four-byte start code 0,0,0,1, so the byte read is the one
        // after it: 0x67 in the first set, 0x68 in the second.
        assertEquals(0x67, format.getByteBuffer("csd-0").get(4));
        assertEquals(0x68, format.getByteBuffer("csd-1").get(4));
    }
}
