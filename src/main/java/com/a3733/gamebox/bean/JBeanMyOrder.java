/*
 * Declares BeanMyOrderList, a Serializable record for one order: money values, ids, payment
 * fields, refund data, status codes, display titles and two time fields. The outer class holds no
 * data field, so this record appears here only as a nested type.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanMyOrder extends JBeanBase {
    public static class BeanMyOrderList implements Serializable {
        /**
         * amount, discountPrice, originalPrice and refundAmount are all Strings, so any sum or
         * comparison needs the caller to parse them; a null or non-numeric value is not rejected
         * here.
         */
        private String amount;
        private String classId;
        /**
         * closed is an int, not a boolean, so it can hold any code; it defaults to 0 when unset.
         */
        private int closed;
        /**
         * createTime is text while updateTime is a long, so the two time fields need different
         * handling and cannot be compared directly.
         */
        private String createTime;
        private String discountPrice;
        private String gameId;
        private String orderId;
        private String originalPrice;
        /**
         * payTime is an int, unlike the long updateTime, so it holds only values within the 32-bit
         * int range.
         */
        private int payTime;
        /**
         * payUrl and payway are plain Strings with no check, and both stay null until set.
         */
        private String payUrl;
        private String payway;
        private String refundAmount;
        /**
         * refundStatus and status are separate int codes defaulting to 0, and nothing here ties
         * one to the other.
         */
        private int refundStatus;
        private int status;
        private String subtitle;
        private String title;
        private String titlepic;
        private long updateTime;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public int getClosed() {
            return closed;
        }

        public void setClosed(int closed) {
            this.closed = closed;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getGameId() {
            return gameId;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public int getPayTime() {
            return payTime;
        }

        public void setPayTime(int payTime) {
            this.payTime = payTime;
        }

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }

        public String getPayway() {
            return payway;
        }

        public void setPayway(String payway) {
            this.payway = payway;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitlepic() {
            return titlepic;
        }

        public void setTitlepic(String titlepic) {
            this.titlepic = titlepic;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
