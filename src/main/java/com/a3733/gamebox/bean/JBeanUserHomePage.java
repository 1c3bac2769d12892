/*
 * Wraps a DataBean that gathers two counts, a list of posts and a user summary. The list reuses
 * JBeandDynamic.DataBean.Dynamic2SquareBean rather than declaring its own item type, so a change
 * to that class also changes what this list holds. The user summary is the nested UserBean, which
 * has avatar, userFrom and userId.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanUserHomePage extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Both counts are primitive ints that read 0 until set. They are stored apart from list,
         * so nothing here keeps them in step with the list's size.
         */
        private int fansCount;
        private int followedCount;
        private List<JBeandDynamic.DataBean.Dynamic2SquareBean> list;
        private DataBean.UserBean user;

        public int getFansCount() {
            return fansCount;
        }

        public void setFansCount(int fansCount) {
            this.fansCount = fansCount;
        }

        public int getFollowedCount() {
            return followedCount;
        }

        public void setFollowedCount(int followedCount) {
            this.followedCount = followedCount;
        }

        public List<JBeandDynamic.DataBean.Dynamic2SquareBean> getList() {
            return list;
        }

        public void setList(List<JBeandDynamic.DataBean.Dynamic2SquareBean> list) {
            this.list = list;
        }

        public DataBean.UserBean getUser() {
            return user;
        }

        public void setUser(DataBean.UserBean user) {
            this.user = user;
        }

        public static class UserBean implements Serializable {
            private String avatar;
            private int userFrom;
            /**
             * userId is an int here, unlike the String ids in several other beans in this package,
             * so code that moves ids between them must convert.
             */
            private int userId;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getUserFrom() {
                return userFrom;
            }

            public void setUserFrom(int userFrom) {
                this.userFrom = userFrom;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
