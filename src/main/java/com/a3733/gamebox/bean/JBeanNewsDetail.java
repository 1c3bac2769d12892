/*
 * Holds one BeanNews payload in data, which stays null until setData assigns it.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanNewsDetail extends JBeanBase {
    private BeanNews data;

    public BeanNews getData() {
        return data;
    }

    public void setData(BeanNews data) {
        this.data = data;
    }
}
