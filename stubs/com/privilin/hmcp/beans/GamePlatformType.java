// Stands in for the cloud-play SDK's (com.privilin.hmcp) game platform types.
package com.privilin.hmcp.beans;

public enum GamePlatformType {
    ARM, X86
}
