/*
 * Holds two integer status codes in a Serializable DataBean reached through getData(), which
 * returns null until set.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanGameStars extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Both codes are primitive ints defaulting to 0, so a value never set cannot be told apart
         * from an explicit 0.
         */
        private int collectionStatus;
        private int status;

        public int getCollectionStatus() {
            return collectionStatus;
        }

        public void setCollectionStatus(int collectionStatus) {
            this.collectionStatus = collectionStatus;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
