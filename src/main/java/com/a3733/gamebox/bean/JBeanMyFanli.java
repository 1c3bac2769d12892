/*
 * Holds a list of BeanMyFanli directly as data, with no wrapper; getData returns that list or
 * null.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanMyFanli extends JBeanBase {
    private List<BeanMyFanli> data;

    public List<BeanMyFanli> getData() {
        return data;
    }

    public void setData(List<BeanMyFanli> data) {
        this.data = data;
    }
}
