// Stands in for the cloud phone SDK's device sensor bridge (com.nortetec): keeps the requested brightness; no sensor is opened, so requests are left to the listener.
package com.nortetec.base.device;

import com.baidu.armvm.media.AVCallback;

public class DeviceSensors {

    private static volatile float brightness = -1f;

    public static void setBrightness(float value) {
        brightness = value;
    }

    public static float getBrightness() {
        return brightness;
    }

    public static boolean handleSensorRequest(int sensorType, int on, String param, AVCallback callback) {
        return false;
    }
}
