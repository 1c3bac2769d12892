/*
 * Wraps only the status_card flag that BeanWelfare also carries beside its category and game
 * lists; an absent flag reads as false.
 */
package com.a3733.cwbgamebox.bean;

import java.io.Serializable;

public class BeanWelfareDetails implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private boolean status_card;

        public boolean getStatus_card() {
            return status_card;
        }

        public void setStatus_card(boolean status_card) {
            this.status_card = status_card;
        }
    }
}
