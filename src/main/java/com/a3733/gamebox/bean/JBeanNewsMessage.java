/*
 * Wraps two lists in a Serializable DataBean: a hot list of BeanNewsMessageHot with its own title,
 * and a main list of BeanNewsMessage, all reached through getData().
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanNewsMessage extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * The two lists hold different element types and are set separately, so one may be filled
         * while the other stays null.
         */
        private List<BeanNewsMessageHot> hotList;
        private String hotTitle;
        private List<BeanNewsMessage> list;

        public List<BeanNewsMessageHot> getHotList() {
            return hotList;
        }

        public void setHotList(List<BeanNewsMessageHot> hotList) {
            this.hotList = hotList;
        }

        public String getHotTitle() {
            return hotTitle;
        }

        public void setHotTitle(String hotTitle) {
            this.hotTitle = hotTitle;
        }

        public List<BeanNewsMessage> getList() {
            return list;
        }

        public void setList(List<BeanNewsMessage> list) {
            this.list = list;
        }
    }
}
