/*
 * Holds a list of BeanPermission directly as data; getData returns that list itself, or null if it
 * was never set.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanPermissionList extends JBeanBase {
    private List<BeanPermission> data;

    public List<BeanPermission> getData() {
        return data;
    }

    public void setData(List<BeanPermission> data) {
        this.data = data;
    }
}
