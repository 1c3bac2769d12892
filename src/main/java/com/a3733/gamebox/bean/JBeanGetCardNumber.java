/*
 * Exposes a single BeanCard as the data payload through getData and setData; it stays null until
 * set.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanGetCardNumber extends JBeanBase {
    private BeanCard data;

    public BeanCard getData() {
        return data;
    }

    public void setData(BeanCard data) {
        this.data = data;
    }
}
