/*
 * Carries one response: data holds a configs object, a list of log entries, a num count and rule
 * text. ConfigsBean groups four strings, three named as colors plus a title image, and LogBean
 * pairs a game title with a nickname for each entry. Every getter returns the stored reference as
 * is, so any part can be null when the source left it out.
 */
package com.a3733.cwbgamebox.bean;

import java.io.Serializable;
import java.util.List;

public class BeanGift648Log implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Within BeanGift648Log the name DataBean means the nested class, not the package-level
         * DataBean of the same name, so the qualification resolves here.
         */
        private DataBean.ConfigsBean configs;
        private List<LogBean> list;
        /**
         * The count is a String, not a number; arithmetic on it needs parsing first, with handling
         * for null or non-numeric text.
         */
        private String num;
        private String rule_text;

        public DataBean.ConfigsBean getConfigs() {
            return configs;
        }

        public void setConfigs(DataBean.ConfigsBean configs) {
            this.configs = configs;
        }

        public List<LogBean> getList() {
            return list;
        }

        public void setList(List<LogBean> list) {
            this.list = list;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getRule_text() {
            return rule_text;
        }

        public void setRule_text(String rule_text) {
            this.rule_text = rule_text;
        }

        /**
         * Color values stay raw strings; turning them into colors, and coping with a malformed or
         * missing one, is left to the caller.
         */
        public static class ConfigsBean implements Serializable {
            private String bg_color;
            private String get_game_color;
            private String get_time_color;
            private String titleimg;

            public String getBg_color() {
                return bg_color;
            }

            public void setBg_color(String bg_color) {
                this.bg_color = bg_color;
            }

            public String getGet_game_color() {
                return get_game_color;
            }

            public void setGet_game_color(String get_game_color) {
                this.get_game_color = get_game_color;
            }

            public String getGet_time_color() {
                return get_time_color;
            }

            public void setGet_time_color(String get_time_color) {
                this.get_time_color = get_time_color;
            }

            public String getTitleimg() {
                return titleimg;
            }

            public void setTitleimg(String titleimg) {
                this.titleimg = titleimg;
            }
        }
    }

    /**
     * LogBean is a sibling of DataBean, not nested in it, so outside code names it
     * BeanGift648Log.LogBean.
     */
    public static class LogBean implements Serializable {
        private String game_title;
        private String nickname;

        public String getGame_title() {
            return game_title;
        }

        public void setGame_title(String game_title) {
            this.game_title = game_title;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
