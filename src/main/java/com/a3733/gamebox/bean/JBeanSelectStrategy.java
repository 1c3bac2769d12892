/*
 * Wraps a Data object whose only field is a list of BeanStrategy items, so callers reach the items
 * through getData().getList() and must check each step for null.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanSelectStrategy extends JBeanBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private List<BeanStrategy> list;

        public List<BeanStrategy> getList() {
            return list;
        }

        public void setList(List<BeanStrategy> list) {
            this.list = list;
        }
    }
}
