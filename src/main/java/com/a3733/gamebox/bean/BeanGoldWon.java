package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanGoldWon implements Serializable {
    public static class ListBean implements Serializable {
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
