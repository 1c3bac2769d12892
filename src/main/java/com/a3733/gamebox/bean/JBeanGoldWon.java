/*
 * Holds one BeanGoldWon payload in data, which stays null until setData assigns it.
 */
package com.a3733.gamebox.bean;

public class JBeanGoldWon extends JBeanBase {
    private BeanGoldWon data;

    public BeanGoldWon getData() {
        return data;
    }

    public void setData(BeanGoldWon data) {
        this.data = data;
    }
}
