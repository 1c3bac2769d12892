// Stands in for the cloud phone SDK's touch event record (com.nortetec).
package com.nortetec.base.bean;

public class TouchEventInfo {
    public int getAction() {
        return 0;
    }

    public int getPointerCount() {
        return 0;
    }

    public int getXs() {
        return 0;
    }

    public int getYs() {
        return 0;
    }

    public int getPressures() {
        return 0;
    }
}
