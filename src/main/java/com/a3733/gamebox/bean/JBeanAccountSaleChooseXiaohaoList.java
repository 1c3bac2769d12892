/*
 * A response object whose DataBean holds a list of XiaohaoBean entries and inherits code and msg
 * from JBeanBase. Each entry carries its identifiers, display values and a StatusInfo, which pairs
 * a color string with a label string. All three nested classes are static members of the outer
 * type and only store what their setters receive.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanAccountSaleChooseXiaohaoList extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<XiaohaoBean> list;

        public List<XiaohaoBean> getList() {
            return list;
        }

        public void setList(List<XiaohaoBean> list) {
            this.list = list;
        }
    }

    /**
     * color and str are plain strings; the color is not parsed or checked here, so its format is
     * whatever the setter received.
     */
    public static class StatusInfo implements Serializable {
        private String color;
        private String str;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getStr() {
            return str;
        }

        public void setStr(String str) {
            this.str = str;
        }
    }

    public static class XiaohaoBean implements Serializable {
        /**
         * id and xhId are separate string fields; nothing here links or compares them.
         */
        private String id;
        private String nickname;
        /**
         * The pay sum is text with no numeric check, as in BeanXiaoHaoTrade.
         */
        private String paySum;
        private List<BeanPlatform> platforms;
        /**
         * Null until setStatusInfo is called, so reading its color needs a null check first.
         */
        private StatusInfo statusInfo;
        private String xhDays;
        private String xhId;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPaySum() {
            return paySum;
        }

        public void setPaySum(String paySum) {
            this.paySum = paySum;
        }

        public List<BeanPlatform> getPlatforms() {
            return platforms;
        }

        public void setPlatforms(List<BeanPlatform> platforms) {
            this.platforms = platforms;
        }

        public StatusInfo getStatusInfo() {
            return statusInfo;
        }

        public void setStatusInfo(StatusInfo statusInfo) {
            this.statusInfo = statusInfo;
        }

        public String getXhDays() {
            return xhDays;
        }

        public void setXhDays(String xhDays) {
            this.xhDays = xhDays;
        }

        public String getXhId() {
            return xhId;
        }

        public void setXhId(String xhId) {
            this.xhId = xhId;
        }
    }
}
