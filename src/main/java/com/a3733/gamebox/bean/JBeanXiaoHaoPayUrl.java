/*
 * Holds the data payload of a XiaoHao pay URL response: DataBean carries one payUrl String, null
 * until setPayUrl is called, with no format check on it.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanXiaoHaoPayUrl extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String payUrl;

        public String getPayUrl() {
            return payUrl;
        }

        public void setPayUrl(String payUrl) {
            this.payUrl = payUrl;
        }
    }
}
