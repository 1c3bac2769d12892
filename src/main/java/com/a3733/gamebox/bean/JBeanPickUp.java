/*
 * Wraps a list of BeanPickUp in a Serializable DataBean reached through getData(); both levels
 * start null, and getList returns the stored list rather than a copy.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanPickUp extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<BeanPickUp> list;

        public List<BeanPickUp> getList() {
            return list;
        }

        public void setList(List<BeanPickUp> list) {
            this.list = list;
        }
    }
}
