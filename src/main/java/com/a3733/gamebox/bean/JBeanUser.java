/*
 * Wraps one BeanUser as data, storing and returning the same reference.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanUser extends JBeanBase {
    private BeanUser data;

    public BeanUser getData() {
        return data;
    }

    public void setData(BeanUser data) {
        this.data = data;
    }
}
