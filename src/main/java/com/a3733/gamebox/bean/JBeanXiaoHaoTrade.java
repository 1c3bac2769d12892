/*
 * Holds the data payload of a XiaoHao trade list response: DataBean pairs a list of
 * BeanXiaoHaoTrade rows with one notice String, both stored and returned as given.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanXiaoHaoTrade extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<BeanXiaoHaoTrade> list;
        /**
         * notice is independent of the list, so it can be set while the list is empty or null.
         */
        private String notice;

        public List<BeanXiaoHaoTrade> getList() {
            return list;
        }

        public void setList(List<BeanXiaoHaoTrade> list) {
            this.list = list;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }
    }
}
