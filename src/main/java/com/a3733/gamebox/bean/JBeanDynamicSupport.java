/*
 * Carries a single int count inside DataBean, with only a getter and a setter.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanDynamicSupport extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Reads 0 when it is never set. No lower or upper bound is enforced.
         */
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
