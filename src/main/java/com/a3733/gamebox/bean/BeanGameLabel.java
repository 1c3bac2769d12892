package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanGameLabel implements Serializable {
    private boolean is_ok;
    private String title;
    private String type;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
