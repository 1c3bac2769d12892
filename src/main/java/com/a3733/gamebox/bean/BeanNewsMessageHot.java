/*
 * Holds an icon string and a title string; each getter returns exactly what its setter stored, or
 * null if never set.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanNewsMessageHot implements Serializable {
    private String icon;
    private String title;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
