/*
 * Holds the data payload of a XiaoHao trade index response: one DataBean with an int
 * tradePayPercentage and a tradePriceText String.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanXiaoHaoTradeIndex extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Stored as a whole int with no range check. A value such as 5 stays 5; dividing it by 100
         * in int arithmetic yields 0, while 5 / 100.0 gives 0.05.
         */
        private int tradePayPercentage;
        private String tradePriceText;

        public int getTradePayPercentage() {
            return tradePayPercentage;
        }

        public void setTradePayPercentage(int tradePayPercentage) {
            this.tradePayPercentage = tradePayPercentage;
        }

        public String getTradePriceText() {
            return tradePriceText;
        }

        public void setTradePriceText(String tradePriceText) {
            this.tradePriceText = tradePriceText;
        }
    }
}
