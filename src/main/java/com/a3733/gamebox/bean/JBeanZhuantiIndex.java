/*
 * Holds a Zhuanti index response whose data is a plain list of BeanZhuanti, with no wrapper object
 * around it.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanZhuantiIndex extends JBeanBase {
    private List<BeanZhuanti> data;

    public List<BeanZhuanti> getData() {
        return data;
    }

    public void setData(List<BeanZhuanti> data) {
        this.data = data;
    }
}
