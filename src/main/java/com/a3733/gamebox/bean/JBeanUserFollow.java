/*
 * Wraps a DataBean that holds a single int named followed.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanUserFollow extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * It is an int rather than a boolean, and the shown code puts no range on it. When never
         * set, it reads 0.
         */
        private int followed;

        public int getFollowed() {
            return followed;
        }

        public void setFollowed(int followed) {
            this.followed = followed;
        }
    }
}
