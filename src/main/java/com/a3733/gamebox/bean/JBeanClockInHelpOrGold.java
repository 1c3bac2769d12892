/*
 * Defines only a nested DataBean that holds a list of BeanUser entries, a display text, an int
 * help total and two boolean flags. The outer class adds no fields of its own to JBeanBase.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanClockInHelpOrGold extends JBeanBase {
    public static class DataBean implements Serializable {
        /**
         * Null unless it is assigned. Nothing here limits how many users it holds.
         */
        private List<BeanUser> list;
        private String show_text;
        /**
         * Stored as its own int and not computed from list.size(), so the two can differ.
         */
        private int total_help_count;
        /**
         * The field names are in snake_case, so the accessors become isGet_box and getShow_text.
         * Each flag reads false when it is never set.
         */
        private boolean get_box;
        private boolean svip;

        public List<BeanUser> getList() {
            return list;
        }

        public void setList(List<BeanUser> list) {
            this.list = list;
        }

        public String getShow_text() {
            return show_text;
        }

        public void setShow_text(String show_text) {
            this.show_text = show_text;
        }

        public int getTotal_help_count() {
            return total_help_count;
        }

        public void setTotal_help_count(int total_help_count) {
            this.total_help_count = total_help_count;
        }

        public boolean isGet_box() {
            return get_box;
        }

        public void setGet_box(boolean get_box) {
            this.get_box = get_box;
        }

        public boolean isSvip() {
            return svip;
        }

        public void setSvip(boolean svip) {
            this.svip = svip;
        }
    }
}
