/*
 * Wraps a DataBean whose coupon field is a list of CouponBean elements. There are only getters and
 * setters.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanFirstCoupon extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declares no fields or methods, so in this code each element carries no data beyond being a
     * CouponBean.
     */
    public static class CouponBean implements Serializable {
    }

    public static class DataBean implements Serializable {
        /**
         * Null unless it is assigned. The number of elements is the only information this list
         * gives.
         */
        private List<CouponBean> coupon;

        public List<CouponBean> getCoupon() {
            return coupon;
        }

        public void setCoupon(List<CouponBean> coupon) {
            this.coupon = coupon;
        }
    }
}
