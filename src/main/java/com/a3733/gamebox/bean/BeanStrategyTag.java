/*
 * Pairs a String id with a title; both are plain stored values with no check for null or
 * duplicates.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanStrategyTag implements Serializable {
    private String id;
    private String title;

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
}
