/*
 * Pairs a text value str with a color string, storing both as given without parsing or checking
 * the color format.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanStatus implements Serializable {
    private String color;
    private String str;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }
}
