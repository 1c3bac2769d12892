// Stands in for the cloud-play SDK's (com.privilin.hmcp) NetWorkState values.
package com.privilin.hmcp.enums;

public enum NetWorkState {
    NO_NETWORK, ISWIFI, NOTWIFI
}
