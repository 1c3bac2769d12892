/*
 * Declares two independent Serializable holders and no outer data field. ChannelAdInfoBean groups
 * a background image URL, classId and hejiId strings, two integer type codes, an extra string and
 * an update time. NavAngleBean pairs an angle string with a navigation number.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanIndexExtra extends JBeanBase {
    public static class ChannelAdInfoBean implements Serializable {
        private String bgImgUrl;
        private String classId;
        private String hejiId;
        /**
         * popType and showType are raw int codes defaulting to 0; this class gives them no meaning
         * and no range check.
         */
        private int popType;
        private String showExtra;
        private int showType;
        /**
         * updateTime is a long, so values beyond the int range are kept intact; it is 0 when never
         * set.
         */
        private long updateTime;

        public String getBgImgUrl() {
            return bgImgUrl;
        }

        public void setBgImgUrl(String bgImgUrl) {
            this.bgImgUrl = bgImgUrl;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getHejiId() {
            return hejiId;
        }

        public void setHejiId(String hejiId) {
            this.hejiId = hejiId;
        }

        public int getPopType() {
            return popType;
        }

        public void setPopType(int popType) {
            this.popType = popType;
        }

        public String getShowExtra() {
            return showExtra;
        }

        public void setShowExtra(String showExtra) {
            this.showExtra = showExtra;
        }

        public int getShowType() {
            return showType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * navigation defaults to 0 and angle to null, so an unset entry carries no angle text.
     */
    public static class NavAngleBean implements Serializable {
        private String angle;
        private int navigation;

        public String getAngle() {
            return angle;
        }

        public void setAngle(String angle) {
            this.angle = angle;
        }

        public int getNavigation() {
            return navigation;
        }

        public void setNavigation(int navigation) {
            this.navigation = navigation;
        }
    }
}
