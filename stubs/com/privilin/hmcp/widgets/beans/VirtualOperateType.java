// Stands in for the cloud-play SDK's (com.privilin.hmcp) virtual control types.
package com.privilin.hmcp.widgets.beans;

public enum VirtualOperateType {
    NONE, VIRTUAL_KEYBOARD, VIRTUAL_STICK_XBOX
}
