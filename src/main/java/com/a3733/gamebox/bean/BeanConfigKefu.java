/*
 * Serializable holder of two strings, qq and qqQun.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanConfigKefu implements Serializable {
    /**
     * Both start as empty strings rather than null, though a setter can still store null.
     */
    private String qq = "";
    private String qqQun = "";

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getQqQun() {
        return qqQun;
    }

    public void setQqQun(String qqQun) {
        this.qqQun = qqQun;
    }
}
