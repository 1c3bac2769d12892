/*
 * Carries a single int status inside DataBean. No constants here define which values it can take.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanCouponStatus extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Defaults to 0 when it is never set, so from this class alone a 0 cannot be told apart
         * from a missing value.
         */
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
