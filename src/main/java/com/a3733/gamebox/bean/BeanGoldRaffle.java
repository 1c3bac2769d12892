package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanGoldRaffle implements Serializable {
    public static class ListBean implements Serializable {
        private String goodsIconUrl;
        private String goodsName;
        private int id;

        public String getGoodsIconUrl() {
            return goodsIconUrl;
        }

        public void setGoodsIconUrl(String goodsIconUrl) {
            this.goodsIconUrl = goodsIconUrl;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
