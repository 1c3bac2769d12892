/*
 * Wraps a DataBean that pairs three free strings, text1 to text3, with a list of
 * XiaoHaoAllPlayerList entries. Each entry holds game details (gameIcon, gameName, pkgName), an
 * int id, an int loginTime, a nickname, a BeanStatus object, and two view fields, viewType and
 * needGameArea. All members are plain fields with getters and setters, so any ordering, filtering
 * or display rule for the list lives outside this class.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanXiaoHaoAllPlayer extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<DataBean.XiaoHaoAllPlayerList> list;
        /**
         * The three texts are independent fields with no shared format, and each is null until its
         * setter runs.
         */
        private String text1;
        private String text2;
        private String text3;

        public List<DataBean.XiaoHaoAllPlayerList> getList() {
            return list;
        }

        public void setList(List<DataBean.XiaoHaoAllPlayerList> list) {
            this.list = list;
        }

        public String getText1() {
            return text1;
        }

        public void setText1(String text1) {
            this.text1 = text1;
        }

        public String getText2() {
            return text2;
        }

        public void setText2(String text2) {
            this.text2 = text2;
        }

        public String getText3() {
            return text3;
        }

        public void setText3(String text3) {
            this.text3 = text3;
        }

        public static class XiaoHaoAllPlayerList implements Serializable {
            private String gameIcon;
            private String gameName;
            private int id;
            /**
             * loginTime is an int, so it tops out at 2,147,483,647. No unit or conversion is
             * applied here, and it reads 0 when unset.
             */
            private int loginTime;
            private String nickname;
            private String pkgName;
            /**
             * statusInfo is a nested BeanStatus reference that is null until set, so it needs its
             * own null check apart from the entry.
             */
            private BeanStatus statusInfo;
            private int viewType;
            /**
             * A primitive boolean that is false when never set. It is kept separate from viewType,
             * and neither one is derived from the other here.
             */
            private boolean needGameArea;

            public String getGameIcon() {
                return gameIcon;
            }

            public void setGameIcon(String gameIcon) {
                this.gameIcon = gameIcon;
            }

            public String getGameName() {
                return gameName;
            }

            public void setGameName(String gameName) {
                this.gameName = gameName;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getLoginTime() {
                return loginTime;
            }

            public void setLoginTime(int loginTime) {
                this.loginTime = loginTime;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPkgName() {
                return pkgName;
            }

            public void setPkgName(String pkgName) {
                this.pkgName = pkgName;
            }

            public BeanStatus getStatusInfo() {
                return statusInfo;
            }

            public void setStatusInfo(BeanStatus statusInfo) {
                this.statusInfo = statusInfo;
            }

            public int getViewType() {
                return viewType;
            }

            public void setViewType(int viewType) {
                this.viewType = viewType;
            }

            public boolean isNeedGameArea() {
                return needGameArea;
            }

            public void setNeedGameArea(boolean needGameArea) {
                this.needGameArea = needGameArea;
            }
        }
    }
}
