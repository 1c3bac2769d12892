/*
 * Wraps a DataBean describing one profile view: a focus value, a self flag and a DataBean.UpBean
 * with avatar, ip_region and nickname. A second UpBean type is nested directly in the outer class
 * and carries fan and focus counts and a user id. The two share a simple name but are distinct
 * classes. Accessors only store and return values.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanUserIndexInfo implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * is_focus is an int while is_self is a boolean, so the two flags are read through
         * different types.
         */
        private int is_focus;
        private DataBean.UpBean up;
        private boolean is_self;

        public int getIs_focus() {
            return is_focus;
        }

        public void setIs_focus(int is_focus) {
            this.is_focus = is_focus;
        }

        public DataBean.UpBean getUp() {
            return up;
        }

        public void setUp(DataBean.UpBean up) {
            this.up = up;
        }

        /**
         * The boolean field is_self yields the accessor isIs_self under the is-prefix form.
         */
        public boolean isIs_self() {
            return is_self;
        }

        public void setIs_self(boolean is_self) {
            this.is_self = is_self;
        }

        /**
         * This DataBean.UpBean is the type returned by getUp. It has no counts or id, so code
         * expecting fans_count must use the outer UpBean instead.
         */
        public static class UpBean implements Serializable {
            private String avatar;
            private String ip_region;
            private String nickname;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getIp_region() {
                return ip_region;
            }

            public void setIp_region(String ip_region) {
                this.ip_region = ip_region;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }

    /**
     * This outer UpBean is the element type of BeanUpLoader's list. Its user_id is a String and
     * its counts are ints with no bounds check.
     */
    public static class UpBean implements Serializable {
        private String avatar;
        private int fans_count;
        private int focus_count;
        private String nickname;
        private String user_id;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getFans_count() {
            return fans_count;
        }

        public void setFans_count(int fans_count) {
            this.fans_count = fans_count;
        }

        public int getFocus_count() {
            return focus_count;
        }

        public void setFocus_count(int focus_count) {
            this.focus_count = focus_count;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
