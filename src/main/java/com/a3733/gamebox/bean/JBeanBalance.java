/*
 * A response object that adds a DataBean with two int counts, coupon and gold, to the inherited
 * code and msg; each count is 0 until set.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanBalance extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both counts are plain ints with no bounds check, so negative values are stored as given.
     */
    public static class DataBean implements Serializable {
        private int coupon;
        private int gold;

        public int getCoupon() {
            return coupon;
        }

        public void setCoupon(int coupon) {
            this.coupon = coupon;
        }

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }
    }
}
