/*
 * Holds one DataBean that has several display texts, an int gold amount, an svipExtraGold value
 * kept as a String, and an svip flag. There are only getters and setters, so any choice between
 * the svip and non-svip texts is made by callers.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanClockIn extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String btnCornerText;
        private String commonGoldText;
        /**
         * A primitive int, so it reads 0 when it is never set. Nothing here checks its sign or
         * range.
         */
        private int gold;
        private String noSvipText;
        /**
         * Kept as a String even though gold is an int. A caller that wants to add the two must
         * parse this value, and nothing here checks its format.
         */
        private String svipExtraGold;
        private String svipGoldText;
        /**
         * Reads false when it is never set. Following the boolean pattern, its getter is isSvip
         * rather than getSvip.
         */
        private boolean svip;

        public String getBtnCornerText() {
            return btnCornerText;
        }

        public void setBtnCornerText(String btnCornerText) {
            this.btnCornerText = btnCornerText;
        }

        public String getCommonGoldText() {
            return commonGoldText;
        }

        public void setCommonGoldText(String commonGoldText) {
            this.commonGoldText = commonGoldText;
        }

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public String getNoSvipText() {
            return noSvipText;
        }

        public void setNoSvipText(String noSvipText) {
            this.noSvipText = noSvipText;
        }

        public String getSvipExtraGold() {
            return svipExtraGold;
        }

        public void setSvipExtraGold(String svipExtraGold) {
            this.svipExtraGold = svipExtraGold;
        }

        public String getSvipGoldText() {
            return svipGoldText;
        }

        public void setSvipGoldText(String svipGoldText) {
            this.svipGoldText = svipGoldText;
        }

        public boolean isSvip() {
            return svip;
        }

        public void setSvip(boolean svip) {
            this.svip = svip;
        }
    }
}
