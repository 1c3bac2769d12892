/*
 * Serves only as the enclosing Serializable type for the static nested RankBean, which holds an
 * icon string, a title string and an int tag.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class RowBean implements Serializable {
    public static class RankBean implements Serializable {
        private String icon;
        private String title;
        /**
         * tag is 0 until setTag is called.
         */
        private int tag;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }
    }
}
