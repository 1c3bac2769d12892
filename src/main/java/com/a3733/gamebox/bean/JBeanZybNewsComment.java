/*
 * Declares holder types for a Zyb news comment. DataBeanX pairs one DataBean, which holds the
 * commenter's name, avatar URL and text, with a goodCount and a publish time that sit beside it
 * rather than inside it.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanZybNewsComment extends JBeanBase {
    public static class DataBeanX implements Serializable {
        private DataBeanX.DataBean data;
        /**
         * goodCount is a String here but an int in JBeanZybCircle's DataBean, so numeric use needs
         * Integer.parseInt, which throws NumberFormatException on empty or non-numeric text.
         */
        private String goodCount;
        private long publishTime;

        public DataBeanX.DataBean getData() {
            return data;
        }

        public void setData(DataBeanX.DataBean data) {
            this.data = data;
        }

        public String getGoodCount() {
            return goodCount;
        }

        public void setGoodCount(String goodCount) {
            this.goodCount = goodCount;
        }

        public long getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(long publishTime) {
            this.publishTime = publishTime;
        }

        public static class DataBean implements Serializable {
            private String avatarUrl;
            private String content;
            private String userName;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
