/*
 * Holds a cloud device response. data carries available_devices, error_msg, an info block
 * (server_token, title, uid), a list of devices each tied to a BeanGame, loading_config_list
 * entries, pay_url, loading_end, timeout_tip and two display flags. Every type is a Serializable
 * holder with getters and setters and no logic, and object fields stay null until set.
 */
package com.a3733.cwbgamebox.bean;

import com.a3733.gamebox.bean.BeanGame;

import java.io.Serializable;
import java.util.List;

/**
 * Null until set, so readers check it before reaching the device list.
 */
public class BeanCloudEquipment implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * An int, so an unset count reads as 0.
         */
        private int available_devices;
        private String error_msg;
        private DataBean.InfoBean info;
        private List<EquipmentBean> list;
        /**
         * Several loading entries can be held. The field is null, not empty, when unset.
         */
        private List<LoadingConfigBean> loading_config_list;
        private String loading_end;
        private String pay_url;
        private String timeout_tip;
        /**
         * Primitive flags read false when unset.
         */
        private boolean is_show_home_btn;
        private boolean is_show_progress_text;

        public int getAvailable_devices() {
            return available_devices;
        }

        public void setAvailable_devices(int available_devices) {
            this.available_devices = available_devices;
        }

        public String getError_msg() {
            return error_msg;
        }

        public void setError_msg(String error_msg) {
            this.error_msg = error_msg;
        }

        public DataBean.InfoBean getInfo() {
            return info;
        }

        public void setInfo(DataBean.InfoBean info) {
            this.info = info;
        }

        public List<EquipmentBean> getList() {
            return list;
        }

        public void setList(List<EquipmentBean> list) {
            this.list = list;
        }

        public List<LoadingConfigBean> getLoading_config_list() {
            return loading_config_list;
        }

        public void setLoading_config_list(List<LoadingConfigBean> loading_config_list) {
            this.loading_config_list = loading_config_list;
        }

        public String getLoading_end() {
            return loading_end;
        }

        public void setLoading_end(String loading_end) {
            this.loading_end = loading_end;
        }

        public String getPay_url() {
            return pay_url;
        }

        public void setPay_url(String pay_url) {
            this.pay_url = pay_url;
        }

        public String getTimeout_tip() {
            return timeout_tip;
        }

        public void setTimeout_tip(String timeout_tip) {
            this.timeout_tip = timeout_tip;
        }

        /**
         * The boolean getters are named is_show_home_btn and is_show_progress_text after their
         * fields, not in the usual isX form, while the setters use a setIs_ prefix.
         */
        public boolean is_show_home_btn() {
            return is_show_home_btn;
        }

        public void setIs_show_home_btn(boolean is_show_home_btn) {
            this.is_show_home_btn = is_show_home_btn;
        }

        public boolean is_show_progress_text() {
            return is_show_progress_text;
        }

        public void setIs_show_progress_text(boolean is_show_progress_text) {
            this.is_show_progress_text = is_show_progress_text;
        }

        /**
         * Nested in DataBean, so code outside this class refers to it as
         * BeanCloudEquipment.DataBean.InfoBean.
         */
        public static class InfoBean implements Serializable {
            private String server_token;
            private String title;
            private String uid;

            public String getServer_token() {
                return server_token;
            }

            public void setServer_token(String server_token) {
                this.server_token = server_token;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }
    }

    public static class EquipmentBean implements Serializable {
        /**
         * expire_code and cloud_status are raw ints kept as given, and they read 0 when unset.
         */
        private int expire_code;
        /**
         * The device's game as a full BeanGame, null until set.
         */
        private BeanGame game;
        /**
         * The device id is a String, unlike the int ids in the classify beans.
         */
        private String id;
        private int cloud_status;

        public int getExpire_code() {
            return expire_code;
        }

        public void setExpire_code(int expire_code) {
            this.expire_code = expire_code;
        }

        public BeanGame getGame() {
            return game;
        }

        public void setGame(BeanGame game) {
            this.game = game;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getCloud_status() {
            return cloud_status;
        }

        public void setCloud_status(int cloud_status) {
            this.cloud_status = cloud_status;
        }
    }

    public static class LoadingConfigBean implements Serializable {
        /**
         * Each entry pairs an ask_interval int with loading_text and loading_tip. When unset, the
         * int is 0 and the strings are null.
         */
        private int ask_interval;
        private String loading_text;
        private String loading_tip;

        public int getAsk_interval() {
            return ask_interval;
        }

        public void setAsk_interval(int ask_interval) {
            this.ask_interval = ask_interval;
        }

        public String getLoading_text() {
            return loading_text;
        }

        public void setLoading_text(String loading_text) {
            this.loading_text = loading_text;
        }

        public String getLoading_tip() {
            return loading_tip;
        }

        public void setLoading_tip(String loading_tip) {
            this.loading_tip = loading_tip;
        }
    }
}
