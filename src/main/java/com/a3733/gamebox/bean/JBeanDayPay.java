/*
 * Holds a DataBean with a rebateContent text and a sum, both stored as Strings. There is no
 * conversion or validation.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanDayPay extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String rebateContent;
        /**
         * A String, not a number. A caller that needs arithmetic must parse it and must handle
         * null or non-numeric text itself, because nothing here checks the format.
         */
        private String sum;

        public String getRebateContent() {
            return rebateContent;
        }

        public void setRebateContent(String rebateContent) {
            this.rebateContent = rebateContent;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }
    }
}
