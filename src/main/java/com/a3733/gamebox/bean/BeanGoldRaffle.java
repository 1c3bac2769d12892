/*
 * Holds a list of ListBean items, each with an icon URL string, a name and an int id; BeanGoldDial
 * reuses ListBean for its own list, so the two classes share this shape.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class BeanGoldRaffle implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String goodsIconUrl;
        private String goodsName;
        /**
         * id is a primitive int, so an item whose id was never set reads as 0 rather than null.
         */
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
