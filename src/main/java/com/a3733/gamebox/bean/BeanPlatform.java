/*
 * Holds a single icon string, returned exactly as set or null if never set.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanPlatform implements Serializable {
    private String icon;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
