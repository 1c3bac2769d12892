/*
 * Wraps a single int color, stored and returned as given, defaulting to 0.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanStyleData implements Serializable {
    private int color;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
