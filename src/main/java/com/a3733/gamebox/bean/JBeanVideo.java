/*
 * Wraps a list of DataBean entries, each pairing a title with two nested objects: MAccountBean
 * (img and name) and VideoInfoBean (screenshot and a list of URL strings). A reader goes from data
 * to an entry, then to getMAccount or getVideoInfo, and must check for null at each level.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanVideo extends JBeanBase {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * JavaBeans naming reads the accessors getMAccount and setMAccount as a property called
         * MAccount, not mAccount. This matters to any tool that maps objects by accessor names.
         */
        private DataBean.MAccountBean mAccount;
        private String title;
        private DataBean.VideoInfoBean videoInfo;

        public DataBean.MAccountBean getMAccount() {
            return mAccount;
        }

        public void setMAccount(DataBean.MAccountBean mAccount) {
            this.mAccount = mAccount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public DataBean.VideoInfoBean getVideoInfo() {
            return videoInfo;
        }

        public void setVideoInfo(DataBean.VideoInfoBean videoInfo) {
            this.videoInfo = videoInfo;
        }

        public static class MAccountBean implements Serializable {
            private String img;
            private String name;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class VideoInfoBean implements Serializable {
            private String screenshot;
            /**
             * urls holds zero or more strings, and nothing here picks one of them, so callers
             * choose which to use and must handle a null or empty list.
             */
            private List<String> urls;

            public String getScreenshot() {
                return screenshot;
            }

            public void setScreenshot(String screenshot) {
                this.screenshot = screenshot;
            }

            public List<String> getUrls() {
                return urls;
            }

            public void setUrls(List<String> urls) {
                this.urls = urls;
            }
        }
    }
}
