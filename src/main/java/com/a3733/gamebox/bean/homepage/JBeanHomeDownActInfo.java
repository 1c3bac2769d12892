/*
 * Extends JBeanBase with a DataBean whose single ListBean holds one JBeanHomeDownAct GameListBean
 * as info, an int viewType and three lists, gold, total and wealth, all of the nested TotalBean
 * type. Everything is reached through chained getters such as getData().getList().getInfo(). Each
 * link is null until set, so the chain throws NullPointerException at the first unset link.
 */
package com.a3733.gamebox.bean.homepage;

import com.a3733.gamebox.bean.JBeanBase;

import java.io.Serializable;
import java.util.List;

public class JBeanHomeDownActInfo extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private DataBean.ListBean list;

        public DataBean.ListBean getList() {
            return list;
        }

        public void setList(DataBean.ListBean list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {
            /**
             * gold, total and wealth share the TotalBean element type but are separate list
             * references, so filling one leaves the others null.
             */
            private List<DataBean.ListBean.TotalBean> gold;
            private JBeanHomeDownAct.DataBean.GameListBean info;
            private List<DataBean.ListBean.TotalBean> total;
            private int viewType;
            private List<DataBean.ListBean.TotalBean> wealth;

            public List<DataBean.ListBean.TotalBean> getGold() {
                return gold;
            }

            public void setGold(List<DataBean.ListBean.TotalBean> gold) {
                this.gold = gold;
            }

            public JBeanHomeDownAct.DataBean.GameListBean getInfo() {
                return info;
            }

            public void setInfo(JBeanHomeDownAct.DataBean.GameListBean info) {
                this.info = info;
            }

            public List<DataBean.ListBean.TotalBean> getTotal() {
                return total;
            }

            public void setTotal(List<DataBean.ListBean.TotalBean> total) {
                this.total = total;
            }

            public int getViewType() {
                return viewType;
            }

            public void setViewType(int viewType) {
                this.viewType = viewType;
            }

            public List<DataBean.ListBean.TotalBean> getWealth() {
                return wealth;
            }

            public void setWealth(List<DataBean.ListBean.TotalBean> wealth) {
                this.wealth = wealth;
            }

            /**
             * TotalBean declares no fields, so its instances carry no data of their own.
             */
            public static class TotalBean implements Serializable {
            }
        }
    }
}
