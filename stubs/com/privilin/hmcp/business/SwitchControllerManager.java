// Stands in for the cloud-play SDK's (com.privilin.hmcp) controller detector: tells Nintendo Switch controllers by their USB vendor id.
package com.privilin.hmcp.business;

import android.view.InputDevice;
import android.view.KeyEvent;

public class SwitchControllerManager {

    private static final int NINTENDO_VENDOR_ID = 0x057E;
    private static final SwitchControllerManager INSTANCE = new SwitchControllerManager();

    public static SwitchControllerManager getInstance() {
        return INSTANCE;
    }

    public boolean isSwitchController(KeyEvent event) {
        InputDevice device = event == null ? null : event.getDevice();
        return device != null && device.getVendorId() == NINTENDO_VENDOR_ID;
    }
}
