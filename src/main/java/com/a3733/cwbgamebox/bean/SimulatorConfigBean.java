/*
 * Namespace for two nested Serializable holders. SaveBean is one saved entry with an int id,
 * title, icon, iconUrl, nickname, avatar and a boxed time. SimulatorTagBean is a text tag with an
 * int margin and a selected flag. The outer class has no fields of its own.
 */
package com.a3733.cwbgamebox.bean;

import java.io.Serializable;

public class SimulatorConfigBean implements Serializable {
    public static class SaveBean implements Serializable {
        private String avatar;
        private String icon;
        private String iconUrl;
        private int id;
        private String nickname;
        private String title;
        /**
         * A boxed Long, so time can be null; getTime then returns null, and assigning that to a
         * long throws NullPointerException.
         */
        private Long time;

        /**
         * Leaves id at 0 and every object field null, so the setters can fill the entry one field
         * at a time.
         */
        public SaveBean() {
        }

        /**
         * The parameter order is id, title, icon, time, iconUrl, nickname, avatar, which differs
         * from the field order. For example, new SaveBean(3, "A", "a.png", 10L, url, name, pic)
         * takes iconUrl from the fifth argument and avatar from the last.
         */
        public SaveBean(int id, String title, String icon, Long time, String iconUrl, String nickname, String avatar) {
            this.id = id;
            this.title = title;
            this.icon = icon;
            this.time = time;
            this.iconUrl = iconUrl;
            this.nickname = nickname;
            this.avatar = avatar;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Long getTime() {
            return time;
        }

        public void setTime(Long time) {
            this.time = time;
        }
    }

    /**
     * margin is a plain int and selected a primitive boolean, so an unset tag reads 0 and false
     * rather than null, unlike the boxed flags in the other beans.
     */
    public static class SimulatorTagBean implements Serializable {
        private String content;
        private int margin;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getMargin() {
            return margin;
        }

        public void setMargin(int margin) {
            this.margin = margin;
        }

        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
