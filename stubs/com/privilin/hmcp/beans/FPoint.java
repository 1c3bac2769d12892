// Stands in for the cloud-play SDK's (com.privilin.hmcp) float point.
package com.privilin.hmcp.beans;

public class FPoint {
    public float x;
    public float y;

    public FPoint() {
    }

    public FPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
