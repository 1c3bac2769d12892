/*
 * Holds one BeanGoldDial payload in data, read and replaced through getData and setData.
 */
package com.a3733.gamebox.bean;

public class JBeanGoldDial extends JBeanBase {
    private BeanGoldDial data;

    public BeanGoldDial getData() {
        return data;
    }

    public void setData(BeanGoldDial data) {
        this.data = data;
    }
}
