/*
 * Declares holder types for a Zyb circle comment view. DataBeanX pairs a DataBean with an int
 * viewType. DataBean carries the post author, content and publish time, together with a list of
 * CommentsListBean entries, each a comment's text and its author name. As in JBeanZybCircle, the
 * outer class declares no field of these types.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanZybCircleComment extends JBeanBase {
    public static class DataBeanX implements Serializable {
        private DataBeanX.DataBean data;
        /**
         * A plain int, 0 when unset; nothing here maps its values to anything.
         */
        private int viewType;

        public DataBeanX.DataBean getData() {
            return data;
        }

        public void setData(DataBeanX.DataBean data) {
            this.data = data;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public static class DataBean implements Serializable {
            private String avatarUrl;
            /**
             * Comments are nested under the post they belong to. The list may be null or empty,
             * and its order is kept as given.
             */
            private List<DataBeanX.DataBean.CommentsListBean> comments;
            private String content;
            private long publishTime;
            private String userName;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public List<DataBeanX.DataBean.CommentsListBean> getComments() {
                return comments;
            }

            public void setComments(List<DataBeanX.DataBean.CommentsListBean> comments) {
                this.comments = comments;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(long publishTime) {
                this.publishTime = publishTime;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public static class CommentsListBean implements Serializable {
                private String content;
                /**
                 * Accessors follow the field name userUame exactly, as getUserUame and
                 * setUserUame, so any mapping by bean property name uses userUame.
                 */
                private String userUame;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getUserUame() {
                    return userUame;
                }

                public void setUserUame(String userUame) {
                    this.userUame = userUame;
                }
            }
        }
    }
}
