/*
 * Wraps one DataBean whose couponList carries BeanCoupon entries. There are only getters and
 * setters, with no filtering or ordering.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanCoupon extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null unless it is assigned. Callers have to tell a null list apart from an empty one.
         */
        private List<BeanCoupon> couponList;

        public List<BeanCoupon> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<BeanCoupon> couponList) {
            this.couponList = couponList;
        }
    }
}
