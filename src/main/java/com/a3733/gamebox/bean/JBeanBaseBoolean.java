/*
 * Adds to JBeanBase a boolean data flag, false until set and read through isData, and a separate
 * object string.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanBaseBoolean extends JBeanBase {
    private String object;
    private boolean data;

    public String getObject() {
        return object;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
