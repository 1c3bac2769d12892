/*
 * A response object whose DataBean holds a list of coupon records and inherits code and msg from
 * JBeanBase. BeanAllCoupon is nested inside DataBean, so its full name is
 * JBeanAllCoupon.DataBean.BeanAllCoupon. Every field is stored and returned unchanged, so dates
 * and amounts stay as the strings they arrived as, and any parsing happens in callers.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanAllCoupon extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<DataBean.BeanAllCoupon> list;

        public List<DataBean.BeanAllCoupon> getList() {
            return list;
        }

        public void setList(List<DataBean.BeanAllCoupon> list) {
            this.list = list;
        }

        public static class BeanAllCoupon implements Serializable {
            private String commentId;
            /**
             * createTime and expireTime are strings, so deciding whether a coupon has expired
             * means parsing them first.
             */
            private String createTime;
            private String expireTime;
            /**
             * game and gameId are set separately, and nothing keeps gameId in step with the game
             * object.
             */
            private BeanGame game;
            private int gameId;
            private int id;
            /**
             * money and reachMoney are text, so a numeric comparison needs parsing first; compared
             * as text, "100" sorts before "20".
             */
            private String money;
            private String packageName;
            private String period;
            private String reachMoney;
            /**
             * tag and type are ints that default to 0; their values are not defined or checked
             * here.
             */
            private int tag;
            /**
             * Defaults to false until setTakeStatus is called.
             */
            private boolean takeStatus;
            private String title;
            private String titlepic;
            private int type;
            /**
             * isSupport is a String, not a boolean, so its getter is getIsSupport and its value is
             * never interpreted here.
             */
            private String isSupport;
            private String supportCount;

            public String getCommentId() {
                return commentId;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getExpireTime() {
                return expireTime;
            }

            public void setExpireTime(String expireTime) {
                this.expireTime = expireTime;
            }

            public BeanGame getGame() {
                return game;
            }

            public void setGame(BeanGame game) {
                this.game = game;
            }

            public int getGameId() {
                return gameId;
            }

            public void setGameId(int gameId) {
                this.gameId = gameId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getPackageName() {
                return packageName;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public String getPeriod() {
                return period;
            }

            public void setPeriod(String period) {
                this.period = period;
            }

            public String getReachMoney() {
                return reachMoney;
            }

            public void setReachMoney(String reachMoney) {
                this.reachMoney = reachMoney;
            }

            public int getTag() {
                return tag;
            }

            public void setTag(int tag) {
                this.tag = tag;
            }

            /**
             * getTakeStatus and isTakeStatus both return the same takeStatus field, so either name
             * reads the same value.
             */
            public boolean getTakeStatus() {
                return takeStatus;
            }

            public boolean isTakeStatus() {
                return takeStatus;
            }

            public void setTakeStatus(boolean takeStatus) {
                this.takeStatus = takeStatus;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTitlepic() {
                return titlepic;
            }

            public void setTitlepic(String titlepic) {
                this.titlepic = titlepic;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getIsSupport() {
                return isSupport;
            }

            public void setIsSupport(String isSupport) {
                this.isSupport = isSupport;
            }

            public String getSupportCount() {
                return supportCount;
            }

            public void setSupportCount(String supportCount) {
                this.supportCount = supportCount;
            }
        }
    }
}
