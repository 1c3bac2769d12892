/*
 * Adds to JBeanBase a single String data payload, which is null until set.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanBaseString extends JBeanBase {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
