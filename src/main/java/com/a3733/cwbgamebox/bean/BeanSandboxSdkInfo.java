/*
 * Holds data.info, which pairs an int version with an update message string. Reaching the version
 * takes getData().getInfo().getVersion(), and either of the first two links can be null. An absent
 * version inside a present info reads as 0, so it compares lower than any positive version.
 */
package com.a3733.cwbgamebox.bean;

import java.io.Serializable;

public class BeanSandboxSdkInfo implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class BeanInfo implements Serializable {
        private String update_msg;
        private int version;

        public String getUpdate_msg() {
            return update_msg;
        }

        public void setUpdate_msg(String update_msg) {
            this.update_msg = update_msg;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }

    public static class DataBean implements Serializable {
        private BeanInfo info;

        public BeanInfo getInfo() {
            return info;
        }

        public void setInfo(BeanInfo info) {
            this.info = info;
        }
    }
}
