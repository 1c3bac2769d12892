/*
 * Wraps a DataBean that combines an int bal with a list of BeanCate entries and a list of BeanGame
 * items.
 */
package com.a3733.gamebox.bean;

import com.a3733.cwbgamebox.bean.BeanCate;

import java.io.Serializable;
import java.util.List;

public class JBeanTransForm extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * bal is a primitive int, so it reads 0 when never set, while the two lists read null
         * instead, so unset fields look different depending on their type.
         */
        private int bal;
        private List<BeanCate> cate;
        private List<BeanGame> list;

        public int getBal() {
            return bal;
        }

        public void setBal(int bal) {
            this.bal = bal;
        }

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
    }
}
