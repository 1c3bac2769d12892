/*
 * Carries one payload that groups games into a main list, a subscribe list and a top list. Each
 * has its own background color and image strings, and a topMode flag sits alongside them. Callers
 * reach every value through getData(), which is null until setData is called, and then through the
 * DataBean getters.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanGameList extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Java serialization of this DataBean needs every BeanGame in its lists, and the list
     * implementations, to be serializable, or writeObject throws NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String bgColor;
        private String bgImg;
        /**
         * Getters hand back the stored List itself, not a copy, so changes made by a caller show
         * in this bean; any of the three lists may be null.
         */
        private List<BeanGame> list;
        private List<BeanGame> subscribeList;
        private String topBgColor;
        private String topBgImg;
        private List<BeanGame> topList;
        /**
         * A primitive boolean defaults to false, so an absent value reads the same as an explicit
         * false.
         */
        private boolean topMode;

        public String getBgColor() {
            return bgColor;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public String getBgImg() {
            return bgImg;
        }

        public void setBgImg(String bgImg) {
            this.bgImg = bgImg;
        }

        public List<BeanGame> getList() {
            return list;
        }

        public void setList(List<BeanGame> list) {
            this.list = list;
        }

        public List<BeanGame> getSubscribeList() {
            return subscribeList;
        }

        public void setSubscribeList(List<BeanGame> subscribeList) {
            this.subscribeList = subscribeList;
        }

        public String getTopBgColor() {
            return topBgColor;
        }

        public void setTopBgColor(String topBgColor) {
            this.topBgColor = topBgColor;
        }

        public String getTopBgImg() {
            return topBgImg;
        }

        public void setTopBgImg(String topBgImg) {
            this.topBgImg = topBgImg;
        }

        public List<BeanGame> getTopList() {
            return topList;
        }

        public void setTopList(List<BeanGame> topList) {
            this.topList = topList;
        }

        public boolean isTopMode() {
            return topMode;
        }

        public void setTopMode(boolean topMode) {
            this.topMode = topMode;
        }
    }
}
