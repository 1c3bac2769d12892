/*
 * Holds a title and a list of DataBean rows, each with desc, price, server_name and title strings;
 * there are only getters and setters, and nothing is checked or converted.
 */
package com.a3733.cwbgamebox.bean;

import java.io.Serializable;
import java.util.List;

public class OpenAccountInfo implements Serializable {
    private List<DataBean> data;
    private String title;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * One row of the list. Every field is a String, price included, so any sum or comparison on
     * price must parse it first and decide what to do with text that is not a number.
     */
    public static class DataBean implements Serializable {
        private String desc;
        private String price;
        private String server_name;
        private String title;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getServer_name() {
            return server_name;
        }

        public void setServer_name(String server_name) {
            this.server_name = server_name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
