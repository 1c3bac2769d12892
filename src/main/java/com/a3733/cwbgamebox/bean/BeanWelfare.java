/*
 * Wraps a list of categories, a list of BeanGame entries from the main game bean package, and a
 * status_card flag. BeanWelfareDetails carries the same flag on its own. Both lists come back as
 * stored and may be null.
 */
package com.a3733.cwbgamebox.bean;

import com.a3733.gamebox.bean.BeanGame;

import java.io.Serializable;
import java.util.List;

public class BeanWelfare implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<BeanCate> cate;
        private List<BeanGame> list;
        private boolean status_card;

        public List<BeanCate> getCate() {
            return cate;
        }

        public void setCate(List<BeanCate> cate) {
            this.cate = cate;
        }

        public List<BeanGame> getList() {
            return list;
        }

        public void setList(List<BeanGame> list) {
            this.list = list;
        }

        /**
         * The boolean getter uses a get prefix rather than is, so callers write getStatus_card().
         */
        public boolean getStatus_card() {
            return status_card;
        }

        public void setStatus_card(boolean status_card) {
            this.status_card = status_card;
        }
    }
}
