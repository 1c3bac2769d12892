/*
 * Nests a DataBean under data. The DataBean holds a list of BeanGame plus two lists of SortBean id
 * and title pairs, sizeList and sortList. Every getter returns the stored reference itself rather
 * than a copy, so changes made to a returned list alter this object.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class UpGameMoreData implements Serializable {
    /**
     * data is null until setData is called, so any getData().getList() chain must allow for a
     * missing DataBean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<BeanGame> list;
        /**
         * sizeList and sortList share the SortBean element type but are separate references;
         * filling one leaves the other null.
         */
        private List<SortBean> sizeList;
        private List<SortBean> sortList;

        public List<BeanGame> getList() {
            return list;
        }

        public void setList(List<BeanGame> list) {
            this.list = list;
        }

        public List<SortBean> getSizeList() {
            return sizeList;
        }

        public void setSizeList(List<SortBean> sizeList) {
            this.sizeList = sizeList;
        }

        public List<SortBean> getSortList() {
            return sortList;
        }

        public void setSortList(List<SortBean> sortList) {
            this.sortList = sortList;
        }
    }

    public static class SortBean implements Serializable {
        /**
         * id is a String rather than a number, so two ids are compared with equals, not with ==.
         */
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
}
