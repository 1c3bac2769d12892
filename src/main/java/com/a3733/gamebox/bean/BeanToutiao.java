/*
 * Holds text fields for one entry, among them bgImg, icon, title, subtitle and url, plus a long
 * period. Every accessor only stores or returns the value, with no parsing of the url.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanToutiao implements Serializable {
    private String bgImg;
    private String icon;
    /**
     * period is a long, so values past the int range fit without overflow; it reads as 0 when
     * never set.
     */
    private long period;
    private String subtitle;
    private String title;
    private String url;

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public long getPeriod() {
        return period;
    }

    public void setPeriod(long period) {
        this.period = period;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
