/*
 * Holds an icon, a String id and a title for one entry, plus a selected flag that defaults to
 * false.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanStrategy implements Serializable {
    private String icon;
    private String id;
    private String title;
    private boolean selected;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    /**
     * The boolean uses a get prefix rather than is; JavaBeans accepts both for booleans, so the
     * property is still named selected.
     */
    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
