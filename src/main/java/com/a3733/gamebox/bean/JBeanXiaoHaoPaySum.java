/*
 * Holds the data payload of a XiaoHao pay sum response in one PaySumBean of four values, which its
 * setters store unchanged.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanXiaoHaoPaySum extends JBeanBase {
    private PaySumBean data;

    public PaySumBean getData() {
        return data;
    }

    public void setData(PaySumBean data) {
        this.data = data;
    }

    public static class PaySumBean implements Serializable {
        /**
         * feeRate and paySum are doubles and minFeePtb is an int. None of them is combined with
         * another here, so any fee derived from them is worked out outside this class.
         */
        private double feeRate;
        private int minFeePtb;
        private double paySum;
        /**
         * A free text field, null when unset.
         */
        private String text1;

        public double getFeeRate() {
            return feeRate;
        }

        public void setFeeRate(double feeRate) {
            this.feeRate = feeRate;
        }

        public int getMinFeePtb() {
            return minFeePtb;
        }

        public void setMinFeePtb(int minFeePtb) {
            this.minFeePtb = minFeePtb;
        }

        public double getPaySum() {
            return paySum;
        }

        public void setPaySum(double paySum) {
            this.paySum = paySum;
        }

        public String getText1() {
            return text1;
        }

        public void setText1(String text1) {
            this.text1 = text1;
        }
    }
}
