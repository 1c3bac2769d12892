/*
 * Holds three strings, key, title and value, each null until set; key and title are separate
 * fields, so matching on one does not depend on the other.
 */
package com.a3733.cwbgamebox.bean;

import java.io.Serializable;

public class GameDetailInfo implements Serializable {
    private String key;
    private String title;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
