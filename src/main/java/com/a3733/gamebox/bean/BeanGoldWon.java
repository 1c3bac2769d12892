/*
 * Holds a list of ListBean entries, each with a creation time, an icon and a display name, all
 * plain strings set and read without checks.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class BeanGoldWon implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        /**
         * createTime is a string, so no date format is enforced here; sorting or comparing entries
         * by time needs the caller to parse it first.
         */
        private String createTime;
        private String icon;
        private String showGoodsName;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getShowGoodsName() {
            return showGoodsName;
        }

        public void setShowGoodsName(String showGoodsName) {
            this.showGoodsName = showGoodsName;
        }
    }
}
