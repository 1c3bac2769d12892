/*
 * A response object whose DataBean holds two lists, dynamic entries and RecommendFollowBean
 * records, read through getters. Each RecommendFollowBean holds an avatar, a nickname and two int
 * ids that default to 0.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanAttention extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The element type comes from JBeandDynamic, so a change to that nested class changes the
         * shape of this list.
         */
        private List<JBeandDynamic.DataBean.Dynamic2SquareBean> list;
        private List<RecommendFollowBean> recommendFollow;

        public List<JBeandDynamic.DataBean.Dynamic2SquareBean> getList() {
            return list;
        }

        public List<RecommendFollowBean> getRecommendFollow() {
            return recommendFollow;
        }

        public static class RecommendFollowBean implements Serializable {
            private String avatar;
            private String nickname;
            private int userFrom;
            private int userId;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public int getUserFrom() {
                return userFrom;
            }

            public int getUserId() {
                return userId;
            }
        }
    }
}
