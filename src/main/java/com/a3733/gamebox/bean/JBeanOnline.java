/*
 * Groups BeanCommon payloads in a Serializable DataBean: three single entries named bannerList,
 * discount and newest, plus a list in typeList, all read through getData().
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanOnline extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * bannerList holds one BeanCommon, not a list; only typeList is a List.
         */
        private BeanCommon bannerList;
        private BeanCommon discount;
        private BeanCommon newest;
        /**
         * Serializing this DataBean needs BeanCommon to be serializable, or writeObject throws
         * NotSerializableException.
         */
        private List<BeanCommon> typeList;

        public BeanCommon getBannerList() {
            return bannerList;
        }

        public void setBannerList(BeanCommon bannerList) {
            this.bannerList = bannerList;
        }

        public BeanCommon getDiscount() {
            return discount;
        }

        public void setDiscount(BeanCommon discount) {
            this.discount = discount;
        }

        public BeanCommon getNewest() {
            return newest;
        }

        public void setNewest(BeanCommon newest) {
            this.newest = newest;
        }

        public List<BeanCommon> getTypeList() {
            return typeList;
        }

        public void setTypeList(List<BeanCommon> typeList) {
            this.typeList = typeList;
        }
    }
}
