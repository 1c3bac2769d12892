/*
 * Wraps an int status together with a memInfo string in data. The status reads 0 when absent, and
 * memInfo is kept as raw text, so any structure inside it must be parsed by the caller.
 */
package com.a3733.cwbgamebox.bean;

import java.io.Serializable;

public class BeanSdkLoginCheck implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String memInfo;
        private int status;

        public String getMemInfo() {
            return memInfo;
        }

        public void setMemInfo(String memInfo) {
            this.memInfo = memInfo;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
