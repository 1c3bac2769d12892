/*
 * Wraps a DataBean whose classList holds BeanIdTitle entries. Nothing here sorts, filters or
 * checks for duplicates.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanGameCateNav extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null unless it is assigned. Entries keep whatever order the list was given.
         */
        private List<BeanIdTitle> classList;

        public List<BeanIdTitle> getClassList() {
            return classList;
        }

        public void setClassList(List<BeanIdTitle> classList) {
            this.classList = classList;
        }
    }
}
