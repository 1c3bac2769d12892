/*
 * Wraps a DataBean whose list holds BeanUpCateItem entries, each made of an id string and a title
 * string.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanUpCate extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * BeanUpCateItem sits beside DataBean in JBeanUpCate rather than inside it, so other code
     * names it JBeanUpCate.BeanUpCateItem. Its id is a String, so comparisons need equals.
     */
    public static class BeanUpCateItem implements Serializable {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class DataBean implements Serializable {
        private List<BeanUpCateItem> list;

        public List<BeanUpCateItem> getList() {
            return list;
        }

        public void setList(List<BeanUpCateItem> list) {
            this.list = list;
        }
    }
}
