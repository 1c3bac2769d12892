package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanNewsMessageHot implements Serializable {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
