/*
 * Holds a search keyword and an image string; the no-argument constructor leaves both null, and
 * the one-argument constructor fills only keyword.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class DefaultSearchBean implements Serializable {
    private String img;
    private String keyword;

    public DefaultSearchBean() {
    }

    public DefaultSearchBean(String keyword) {
        this.keyword = keyword;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
