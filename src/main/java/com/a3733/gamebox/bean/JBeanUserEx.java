/*
 * Wraps one BeanUserEx as data; getData returns null until setData runs.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanUserEx extends JBeanBase {
    private BeanUserEx data;

    public BeanUserEx getData() {
        return data;
    }

    public void setData(BeanUserEx data) {
        this.data = data;
    }
}
