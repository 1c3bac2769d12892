/*
 * Wraps a DataBean that holds an int cmtSum and a list of FeedbackListBean entries. Each entry has
 * content, a game name, push content, an int type and a type name. cmtSum is its own field and is
 * not computed from the list, so it can differ from the list's size.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanFeedBackList extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Reads 0 when it is unset. It is not kept in step with feedbackList.size() anywhere here.
         */
        private int cmtSum;
        /**
         * The element type is nested inside DataBean, which is why it is written with the
         * qualified name DataBean.FeedbackListBean.
         */
        private List<DataBean.FeedbackListBean> feedbackList;

        public int getCmtSum() {
            return cmtSum;
        }

        public void setCmtSum(int cmtSum) {
            this.cmtSum = cmtSum;
        }

        public List<DataBean.FeedbackListBean> getFeedbackList() {
            return feedbackList;
        }

        public void setFeedbackList(List<DataBean.FeedbackListBean> feedbackList) {
            this.feedbackList = feedbackList;
        }

        /**
         * Static, so an entry can be created without a surrounding DataBean instance.
         */
        public static class FeedbackListBean implements Serializable {
            private String content;
            private String gameName;
            /**
             * Held separately from content. Nothing here copies one into the other, and either can
             * be null on its own.
             */
            private String pushContent;
            /**
             * An int code with typeName stored beside it. No mapping from one to the other exists
             * here, so both must be set for them to match.
             */
            private int type;
            private String typeName;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getGameName() {
                return gameName;
            }

            public void setGameName(String gameName) {
                this.gameName = gameName;
            }

            public String getPushContent() {
                return pushContent;
            }

            public void setPushContent(String pushContent) {
                this.pushContent = pushContent;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }
        }
    }
}
