// Stands in for the cloud-play SDK's (com.privilin.hmcp) StreamType values.
package com.privilin.hmcp.enums;

public enum StreamType {
    RTMP, WEBRTC
}
