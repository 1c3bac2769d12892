/*
 * Carries a set of payment records. getData() returns a Serializable DataBean whose list holds
 * RecordBean entries, each with an order id, title, money, pay way, status and creation time
 * stored as Strings.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanPayRecord extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<RecordBean> list;

        public List<RecordBean> getList() {
            return list;
        }

        public void setList(List<RecordBean> list) {
            this.list = list;
        }
    }

    /**
     * RecordBean sits beside DataBean rather than inside it, so code outside this class refers to
     * it as JBeanPayRecord.RecordBean.
     */
    public static class RecordBean implements Serializable {
        private String orderId;
        private String title;
        /**
         * money is a String, so totals need parsing by the caller; nothing here checks its format.
         */
        private String money;
        private String payWay;
        /**
         * status is a String here, unlike the int status codes in other records, so it has to be
         * compared as text.
         */
        private String status;
        private String createTime;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getPayWay() {
            return payWay;
        }

        public void setPayWay(String payWay) {
            this.payWay = payWay;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
