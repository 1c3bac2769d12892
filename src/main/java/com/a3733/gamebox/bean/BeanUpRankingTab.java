/*
 * Wraps a DataBean holding a list of BeanConfigRankingTab. Reaching the list takes getData() then
 * getTabList(), and either call may return null if unset.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class BeanUpRankingTab implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * tabList is returned by reference, not copied.
         */
        private List<BeanConfigRankingTab> tabList;

        public List<BeanConfigRankingTab> getTabList() {
            return tabList;
        }

        public void setTabList(List<BeanConfigRankingTab> tabList) {
            this.tabList = tabList;
        }
    }
}
