// Stands in for the cloud-play SDK's (com.privilin.hmcp) ScreenOrientation values.
package com.privilin.hmcp.enums;

public enum ScreenOrientation {
    LANDSCAPE, PORTRAIT
}
