/*
 * Holds a name string and a content string; each getter returns exactly what its setter stored, or
 * null if never set.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanPermission implements Serializable {
    private String content;
    private String name;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
