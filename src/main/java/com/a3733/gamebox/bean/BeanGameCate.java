/*
 * Holds one game category record as plain Serializable state with a get and set pair per field;
 * nothing is checked or derived.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanGameCate implements Serializable {
    private String bgColor;
    private String id;
    private String title;
    /**
     * Reads 0 until set, since the int field has no initializer, while the string fields stay
     * null.
     */
    private int type;

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
