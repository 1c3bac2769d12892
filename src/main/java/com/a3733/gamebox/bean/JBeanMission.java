/*
 * Declares BeanMission, a Serializable holder for four strings (title, subtitle, image URL and
 * mission info), with no outer data field.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanMission extends JBeanBase {
    public static class BeanMission implements Serializable {
        /**
         * The accessors keep the field's m prefix after get or set, as in getmTitle, so renaming a
         * field means renaming its accessor pair as well.
         */
        private String mTitle;
        private String mSubTitle;
        private String mImgUrl;
        private String mMissionInfo;

        public String getmTitle() {
            return mTitle;
        }

        public void setmTitle(String mTitle) {
            this.mTitle = mTitle;
        }

        public String getmSubTitle() {
            return mSubTitle;
        }

        public void setmSubTitle(String mSubTitle) {
            this.mSubTitle = mSubTitle;
        }

        public String getmImgUrl() {
            return mImgUrl;
        }

        public void setmImgUrl(String mImgUrl) {
            this.mImgUrl = mImgUrl;
        }

        public String getmMissionInfo() {
            return mMissionInfo;
        }

        public void setmMissionInfo(String mMissionInfo) {
            this.mMissionInfo = mMissionInfo;
        }
    }
}
