/*
 * Nests a list of BeanMySelfFunction in a Serializable DataBean; callers read getData().getList(),
 * where either step may be null and the list comes back as the stored instance, not a copy.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanMySelfFunction extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<BeanMySelfFunction> list;

        public List<BeanMySelfFunction> getList() {
            return list;
        }

        public void setList(List<BeanMySelfFunction> list) {
            this.list = list;
        }
    }
}
