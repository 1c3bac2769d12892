/*
 * Declares RecordBean, a Serializable row of five values: a creation time, a number, an order id,
 * a result and a rule name, each with a plain getter and setter.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanGoldRecord extends JBeanBase {
    public static class RecordBean implements Serializable {
        private String createTime;
        /**
         * num is a primitive int defaulting to 0; createTime is kept as a String, so any date
         * handling is left to callers.
         */
        private int num;
        private String orderId;
        private String result;
        private String ruleName;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getRuleName() {
            return ruleName;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }
    }
}
