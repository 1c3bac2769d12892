// Stands in for the cloud-play SDK's (com.privilin.hmcp) TouchMode values.
package com.privilin.hmcp.enums;

public enum TouchMode {
    TOUCH_MODE_NONE, TOUCH_MODE_SCREEN, TOUCH_MODE_SCREEN_SLIDE, TOUCH_MODE_MOUSE, TOUCH_MODE_MOUSE_SLIDE, TOUCH_MODE_MULTIPLE
}
