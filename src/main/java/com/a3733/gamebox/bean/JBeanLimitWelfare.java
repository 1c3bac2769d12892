/*
 * Holds one BeanLimitWelfare payload in data, returned as the same reference that was given to
 * setData.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanLimitWelfare extends JBeanBase {
    private BeanLimitWelfare data;

    public BeanLimitWelfare getData() {
        return data;
    }

    public void setData(BeanLimitWelfare data) {
        this.data = data;
    }
}
