/*
 * Wraps a DataBean that declares no fields, so getData() yields only an object that callers can
 * test for null.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanStrategyAddGold extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
    }
}
