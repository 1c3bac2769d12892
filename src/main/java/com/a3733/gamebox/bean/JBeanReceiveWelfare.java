/*
 * Wraps one BeanReceiveWelfare object as its data field, which stays null until setData stores it.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanReceiveWelfare extends JBeanBase {
    private BeanReceiveWelfare data;

    public BeanReceiveWelfare getData() {
        return data;
    }

    public void setData(BeanReceiveWelfare data) {
        this.data = data;
    }
}
