/*
 * Wraps a list under data in which each entry holds a single title string and nothing else.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanClickCommentData extends JBeanBase {
    /**
     * Null unless it is assigned. Once set, it may hold any number of entries, including none.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
