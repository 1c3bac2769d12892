/*
 * Holds the data payload of a XiaoHao order list response: DataBean wraps a single list of
 * BeanXiaoHaoOrder rows, stored and returned by reference with no checks, and null until setList
 * is called.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanXiaoHaoOrder extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<BeanXiaoHaoOrder> list;

        public List<BeanXiaoHaoOrder> getList() {
            return list;
        }

        public void setList(List<BeanXiaoHaoOrder> list) {
            this.list = list;
        }
    }
}
