/*
 * Holds one entry with an int action, a title, an icon, a URL and a login flag, each stored and
 * returned as given.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanMySelfFunction implements Serializable {
    /**
     * action is a bare int with no constants or checks here; an unset value reads as 0.
     */
    private int action;
    private String title;
    private String icon;
    private String url;
    private boolean is_need_login;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The getter and setter follow different name patterns, is_need_login() and setIs_need_login;
     * the flag defaults to false.
     */
    public boolean is_need_login() {
        return is_need_login;
    }

    public void setIs_need_login(boolean is_need_login) {
        this.is_need_login = is_need_login;
    }
}
