/*
 * Carries a single boolean flag inside DataBean and has no other fields or logic.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanCouponFisrtReceive extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private boolean isReceive;

        /**
         * The field is itself named isReceive, so the boolean is-prefix produces the getter name
         * isIsReceive. The value reads false when it is never set.
         */
        public boolean isIsReceive() {
            return isReceive;
        }

        public void setIsReceive(boolean isReceive) {
            this.isReceive = isReceive;
        }
    }
}
