/*
 * Nests a list of BeanMyBargain inside a Serializable DataBean reached by getData().getList();
 * each step returns the stored reference, so either may be null and the list is shared, not
 * copied.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanMyBargain extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<BeanMyBargain> list;

        public List<BeanMyBargain> getList() {
            return list;
        }

        public void setList(List<BeanMyBargain> list) {
            this.list = list;
        }
    }
}
