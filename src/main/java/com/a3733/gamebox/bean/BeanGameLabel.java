/*
 * Holds a game label's title, type and is_ok flag as mutable Serializable state with plain
 * accessors.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanGameLabel implements Serializable {
    private boolean is_ok;
    private String title;
    private int type;

    /**
     * Returns the flag under the name getIs_ok; it is false until set.
     */
    public boolean getIs_ok() {
        return is_ok;
    }

    public void setIs_ok(boolean is_ok) {
        this.is_ok = is_ok;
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
