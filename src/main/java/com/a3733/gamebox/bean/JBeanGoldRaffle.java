/*
 * Holds one BeanGoldRaffle payload in data, which stays null until setData assigns it.
 */
package com.a3733.gamebox.bean;

public class JBeanGoldRaffle extends JBeanBase {
    private BeanGoldRaffle data;

    public BeanGoldRaffle getData() {
        return data;
    }

    public void setData(BeanGoldRaffle data) {
        this.data = data;
    }
}
