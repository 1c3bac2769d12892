/*
 * Serializable holder of two count-and-sum pairs, count with sum and sCount with sSum; each pair
 * is an int and a String.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanCouponGame implements Serializable {
    private int count;
    private String sum;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    /**
     * The second pair sits after the first pair's accessors. Its accessors are named getsCount and
     * getsSum, with a lowercase s after get.
     */
    private int sCount;
    private String sSum;

    public int getsCount() {
        return sCount;
    }

    public void setsCount(int sCount) {
        this.sCount = sCount;
    }

    public String getsSum() {
        return sSum;
    }

    public void setsSum(String sSum) {
        this.sSum = sSum;
    }

    /**
     * Static nested holder of money and reachMoney strings, independent of the outer fields.
     */
    public static class CouponGameItem implements Serializable {
        private String money;
        private String reachMoney;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getReachMoney() {
            return reachMoney;
        }

        public void setReachMoney(String reachMoney) {
            this.reachMoney = reachMoney;
        }
    }
}
