/*
 * Holds data as a plain String. The nested DataBean, with its int sum, is a separate type that no
 * field of the outer class refers to.
 */
package com.a3733.gamebox.bean.homepage;

import java.io.Serializable;

public class BeanUnReadCount implements Serializable {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int sum;

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }
    }
}
