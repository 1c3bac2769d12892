// Stands in for the cloud phone SDK's touch event record (com.nortetec).
package com.nortetec.base.bean;

public class TouchEventInfo {

    private final int action;
    private final int pointerCount;
    private final int[] xs;
    private final int[] ys;
    private final float[] pressures;

    public TouchEventInfo(int action, int pointerCount, int[] xs, int[] ys, float[] pressures) {
        this.action = action;
        this.pointerCount = pointerCount;
        this.xs = xs;
        this.ys = ys;
        this.pressures = pressures;
    }

    public int getAction() {
        return action;
    }

    public int getPointerCount() {
        return pointerCount;
    }

    public int[] getXs() {
        return xs;
    }

    public int[] getYs() {
        return ys;
    }

    public float[] getPressures() {
        return pressures;
    }
}
