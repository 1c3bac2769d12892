/*
 * Holds a dynamic feed payload: DataBean carries a list of Dynamic2SquareBean posts. Each post has
 * text, a creation time string, image strings, two counters, a followed flag kept as an int and
 * one nested UserBean for the poster. JBeandDynamic and its DataBean offer getters only, so data
 * and list cannot be assigned through any method of these two classes. The inner post and user
 * beans have both getters and setters.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeandDynamic extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<Dynamic2SquareBean> list;

        public List<Dynamic2SquareBean> getList() {
            return list;
        }

        public static class Dynamic2SquareBean implements Serializable {
            private String content;
            private String createTime;
            /**
             * followed is an int, not a boolean, so callers compare it against a value; it reads 0
             * when unset.
             */
            private int followed;
            private int id;
            /**
             * Each entry is one image string. The list may be null or empty, and callers must
             * handle both cases.
             */
            private List<String> images;
            private String model;
            private int replyCount;
            private int supportCount;
            /**
             * Null when unset. The poster's fields are read through getUser, so check it before
             * calling getNickname or getAvatar.
             */
            private DataBean.Dynamic2SquareBean.UserBean user;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getFollowed() {
                return followed;
            }

            public void setFollowed(int followed) {
                this.followed = followed;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public List<String> getImages() {
                return images;
            }

            public void setImages(List<String> images) {
                this.images = images;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public int getReplyCount() {
                return replyCount;
            }

            public void setReplyCount(int replyCount) {
                this.replyCount = replyCount;
            }

            public int getSupportCount() {
                return supportCount;
            }

            public void setSupportCount(int supportCount) {
                this.supportCount = supportCount;
            }

            public DataBean.Dynamic2SquareBean.UserBean getUser() {
                return user;
            }

            public void setUser(DataBean.Dynamic2SquareBean.UserBean user) {
                this.user = user;
            }

            public static class UserBean implements Serializable {
                private String avatar;
                private String nickname;
                /**
                 * userFrom and userId are ints that read 0 when unset, while nickname and avatar
                 * are Strings that read null.
                 */
                private int userFrom;
                private int userId;
                private boolean isSvip;

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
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

                /**
                 * This boolean getter puts the is prefix on a field already named isSvip, giving
                 * isIsSvip. JavaBeans introspection therefore reports the property as isSvip,
                 * which matches setIsSvip.
                 */
                public boolean isIsSvip() {
                    return isSvip;
                }

                public void setIsSvip(boolean isSvip) {
                    this.isSvip = isSvip;
                }
            }
        }
    }
}
