/*
 * Declares holder types for a Zyb circle post. DataBeanX wraps one DataBean, which carries the
 * author's name and avatar URL, the post content, two int counters, a publish time and a list of
 * ResourceListBean entries, each pairing an image URL with a thumbnail URL. JBeanZybCircle
 * declares no field of these types, so they are used through DataBeanX directly. Setters store
 * values unchanged and getters return them, with no checks.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanZybCircle extends JBeanBase {
    public static class DataBeanX implements Serializable {
        /**
         * Null until setData is called. Every post field sits one level down, so reads go through
         * getData() first.
         */
        private DataBeanX.DataBean data;

        public DataBeanX.DataBean getData() {
            return data;
        }

        public void setData(DataBeanX.DataBean data) {
            this.data = data;
        }

        public static class DataBean implements Serializable {
            private String avatarUrl;
            /**
             * commentCount and goodCount are ints that read 0 when unset, and they are not tied to
             * any list size here.
             */
            private int commentCount;
            private String content;
            private int goodCount;
            private long publishTime;
            /**
             * Each entry keeps a full image URL and a thumbnail URL side by side. Either may be
             * null, and the list itself may be null or empty.
             */
            private List<DataBeanX.DataBean.ResourceListBean> resourceList;
            private String userName;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getGoodCount() {
                return goodCount;
            }

            public void setGoodCount(int goodCount) {
                this.goodCount = goodCount;
            }

            public long getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(long publishTime) {
                this.publishTime = publishTime;
            }

            public List<DataBeanX.DataBean.ResourceListBean> getResourceList() {
                return resourceList;
            }

            public void setResourceList(List<DataBeanX.DataBean.ResourceListBean> resourceList) {
                this.resourceList = resourceList;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public static class ResourceListBean implements Serializable {
                private String imageUrl;
                private String thumbnailImageUrl;

                public String getImageUrl() {
                    return imageUrl;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public String getThumbnailImageUrl() {
                    return thumbnailImageUrl;
                }

                public void setThumbnailImageUrl(String thumbnailImageUrl) {
                    this.thumbnailImageUrl = thumbnailImageUrl;
                }
            }
        }
    }
}
