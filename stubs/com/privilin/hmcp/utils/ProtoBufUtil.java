// Stands in for the cloud-play SDK's (com.privilin.hmcp) input message encoder: packs touch and wheel input into bytes.
package com.privilin.hmcp.utils;

import com.privilin.hmcp.proto.GSSDK;

import java.nio.ByteBuffer;
import java.util.List;

public class ProtoBufUtil {

    public static byte[] getTouchData(List<GSSDK.OneInputOPData.PointerProperties> pointers,
                                      GSSDK.OneInputOPData.InputOP inputOP, int pointCount) {
        int n = pointers == null ? 0 : pointers.size();
        ByteBuffer buffer = ByteBuffer.allocate(12 + n * 16);
        buffer.putInt(inputOP.ordinal()).putInt(pointCount).putInt(n);
        for (int i = 0; i < n; i++) {
            GSSDK.OneInputOPData.PointerProperties p = pointers.get(i);
            buffer.putInt(p.getId()).putInt(p.getType().ordinal()).putInt(p.getXPos()).putInt(p.getYPos());
        }
        return buffer.array();
    }

    public static byte[] getMouseWheelData(int offset) {
        return ByteBuffer.allocate(8).putInt(GSSDK.OneInputOPData.InputOP.OP_MOUSE_WHEEL.ordinal()).putInt(offset).array();
    }
}
