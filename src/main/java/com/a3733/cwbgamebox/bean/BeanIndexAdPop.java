/*
 * Wraps a list of BeanAdConfig popup entries together with a BeanUserData record of user flags, so
 * one response gives both the popup configs and the flags returned with them; either may be null
 * when absent.
 */
package com.a3733.cwbgamebox.bean;

import java.io.Serializable;
import java.util.List;

public class BeanIndexAdPop implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<BeanAdConfig> popup_config;
        private BeanUserData user_data;

        public List<BeanAdConfig> getPopup_config() {
            return popup_config;
        }

        public void setPopup_config(List<BeanAdConfig> popup_config) {
            this.popup_config = popup_config;
        }

        public BeanUserData getUser_data() {
            return user_data;
        }

        public void setUser_data(BeanUserData user_data) {
            this.user_data = user_data;
        }
    }
}
