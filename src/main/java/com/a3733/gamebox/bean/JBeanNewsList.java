/*
 * Wraps a list of BeanNews in a Serializable DataBean reached through getData(); both the DataBean
 * and its list start null, and getList returns the stored list, not a copy.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanNewsList extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<BeanNews> list;

        public List<BeanNews> getList() {
            return list;
        }

        public void setList(List<BeanNews> list) {
            this.list = list;
        }
    }
}
