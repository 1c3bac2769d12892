/*
 * Extends JBeanBase, so each instance carries the inherited code and msg beside a DataBean payload
 * that holds avatar and userName strings.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanAccountInfo extends JBeanBase {
    /**
     * Null until setData is called; the inherited fields are set separately.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String avatar;
        private String userName;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
