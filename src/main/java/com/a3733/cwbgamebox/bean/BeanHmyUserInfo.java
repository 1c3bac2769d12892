/*
 * Wraps a user record plus an outer time value stored as long. The record keeps ids as strings,
 * end_time as long, play_time as int and two flags. HmyGameConfigBean reuses this same DataBean
 * for its cloud_user field, so changes here reach both.
 */
package com.a3733.cwbgamebox.bean;

import java.io.Serializable;

public class BeanHmyUserInfo implements Serializable {
    private DataBean data;
    /**
     * Sits on the outer object beside data rather than inside it, so it can be read even when data
     * is null.
     */
    private long time;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public static class DataBean implements Serializable {
        private String classid;
        private long end_time;
        private String id;
        private int play_time;
        private boolean favorite;
        private boolean is_hmy_vip;

        public String getClassid() {
            return classid;
        }

        public void setClassid(String classid) {
            this.classid = classid;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getPlay_time() {
            return play_time;
        }

        public void setPlay_time(int play_time) {
            this.play_time = play_time;
        }

        public boolean isFavorite() {
            return favorite;
        }

        public void setFavorite(boolean favorite) {
            this.favorite = favorite;
        }

        /**
         * Callers read this flag through is_hmy_vip(), not an isIs_hmy_vip() form; it stays false
         * until set.
         */
        public boolean is_hmy_vip() {
            return is_hmy_vip;
        }

        public void setIs_hmy_vip(boolean is_hmy_vip) {
            this.is_hmy_vip = is_hmy_vip;
        }
    }
}
