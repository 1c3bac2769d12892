// Stands in for the cloud phone SDK's WebRTC decoder switches (com.baidu.armvm).
package com.baidu.armvm.mciwebrtc;

public class AndroidVideoDecoder {
    public static volatile boolean sAllowPrintEvaLog = true;
}
