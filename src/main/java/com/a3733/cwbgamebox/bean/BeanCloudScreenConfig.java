/*
 * Holds a height and width pair as plain ints; both read 0 until set, so a caller dividing by
 * either must check for zero first.
 */
package com.a3733.cwbgamebox.bean;

import java.io.Serializable;

public class BeanCloudScreenConfig implements Serializable {
    private int height;
    private int width;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
