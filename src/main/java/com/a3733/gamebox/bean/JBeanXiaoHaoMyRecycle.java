/*
 * Holds the data payload of a XiaoHao recycle record response: DataBean pairs a list of
 * XiaoHaoRecycleRecordBean rows with two int totals and a text string. The totals are stored
 * fields, not sums over the list. Nothing here keeps recycleCount equal to list.size() or
 * recycleGoldSum equal to the total of the rows' recycleGold values. Code that edits the list has
 * to update them itself if they are to agree.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanXiaoHaoMyRecycle extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<DataBean.XiaoHaoRecycleRecordBean> list;
        private int recycleCount;
        /**
         * A plain int total. Java int addition wraps past 2147483647, so summing recycleGold
         * values into an int overflows at that point; the setter stores whatever int it is given.
         */
        private int recycleGoldSum;
        private String text1;

        public List<DataBean.XiaoHaoRecycleRecordBean> getList() {
            return list;
        }

        public void setList(List<DataBean.XiaoHaoRecycleRecordBean> list) {
            this.list = list;
        }

        public int getRecycleCount() {
            return recycleCount;
        }

        public void setRecycleCount(int recycleCount) {
            this.recycleCount = recycleCount;
        }

        public int getRecycleGoldSum() {
            return recycleGoldSum;
        }

        public void setRecycleGoldSum(int recycleGoldSum) {
            this.recycleGoldSum = recycleGoldSum;
        }

        public String getText1() {
            return text1;
        }

        public void setText1(String text1) {
            this.text1 = text1;
        }

        public static class XiaoHaoRecycleRecordBean implements Serializable {
            /**
             * Null when unset. BeanGame must also be serializable for a record holding a game to
             * serialize without NotSerializableException.
             */
            private BeanGame game;
            private int id;
            private String nickname;
            /**
             * paySum, redeemPrice and redeemPriceGold are floats, while recycleGold is an int.
             * Java arithmetic that mixes them promotes the int to float, so 10 + 2.5f yields
             * 12.5f.
             */
            private float paySum;
            private int recycleGold;
            private float redeemPrice;
            private float redeemPriceGold;
            private int status;
            /**
             * A long time value, kept as given; this class applies no unit or format to it.
             */
            private long updateTime;

            public BeanGame getGame() {
                return game;
            }

            public void setGame(BeanGame game) {
                this.game = game;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public float getPaySum() {
                return paySum;
            }

            public void setPaySum(float paySum) {
                this.paySum = paySum;
            }

            public int getRecycleGold() {
                return recycleGold;
            }

            public void setRecycleGold(int recycleGold) {
                this.recycleGold = recycleGold;
            }

            public float getRedeemPrice() {
                return redeemPrice;
            }

            public void setRedeemPrice(float redeemPrice) {
                this.redeemPrice = redeemPrice;
            }

            public float getRedeemPriceGold() {
                return redeemPriceGold;
            }

            public void setRedeemPriceGold(float redeemPriceGold) {
                this.redeemPriceGold = redeemPriceGold;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
