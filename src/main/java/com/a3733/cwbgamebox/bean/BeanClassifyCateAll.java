/*
 * Holds a classify filter response. data wraps a list of categories, each with a title, an id and
 * its own items, plus size and sort options typed as UpGameMoreData.SortBean. Every type is a
 * Serializable holder with getters and setters and no logic.
 */
package com.a3733.cwbgamebox.bean;

import com.a3733.gamebox.bean.UpGameMoreData;

import java.io.Serializable;
import java.util.List;

public class BeanClassifyCateAll implements Serializable {
    /**
     * Null until set, so readers check it before calling getList.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class Category implements Serializable {
        /**
         * Null until set, since no empty default is created.
         */
        private List<CategoryItem> list;
        private String title;
        private int id;

        public List<CategoryItem> getList() {
            return list;
        }

        public void setList(List<CategoryItem> list) {
            this.list = list;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    public static class CategoryItem implements Serializable {
        /**
         * A per-item flag that is false until set and is read through getChecked.
         */
        private boolean checked;
        private int id;
        private String title;

        public boolean getChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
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
        private List<Category> list;
        /**
         * Both option lists reuse UpGameMoreData.SortBean, and either may be null when it was
         * never set.
         */
        private List<UpGameMoreData.SortBean> size_list;
        private List<UpGameMoreData.SortBean> sort_list;

        public List<Category> getList() {
            return list;
        }

        public void setList(List<Category> list) {
            this.list = list;
        }

        public List<UpGameMoreData.SortBean> getSize_list() {
            return size_list;
        }

        public void setSize_list(List<UpGameMoreData.SortBean> size_list) {
            this.size_list = size_list;
        }

        public List<UpGameMoreData.SortBean> getSort_list() {
            return sort_list;
        }

        public void setSort_list(List<UpGameMoreData.SortBean> sort_list) {
            this.sort_list = sort_list;
        }
    }
}
