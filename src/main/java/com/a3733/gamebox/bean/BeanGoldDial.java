/*
 * Holds two gold amounts as strings, a list of MaxRewardBean nickname and num pairs, and a list
 * that reuses BeanGoldRaffle.ListBean instead of a type of its own; every accessor only stores or
 * returns the field.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class BeanGoldDial implements Serializable {
    /**
     * oneGold and tenGold are kept as strings, so any caller doing arithmetic must parse them and
     * deal with null or non-numeric text itself.
     */
    private String oneGold;
    private String tenGold;
    private List<MaxRewardBean> maxReward;
    /**
     * The element type is BeanGoldRaffle.ListBean, so changing that nested class also changes what
     * this list carries.
     */
    private List<BeanGoldRaffle.ListBean> list;

    public List<MaxRewardBean> getMaxReward() {
        return maxReward;
    }

    public void setMaxReward(List<MaxRewardBean> maxReward) {
        this.maxReward = maxReward;
    }

    /** The prizes on the wheel. */
    public List<BeanGoldRaffle.ListBean> getList() {
        return list;
    }

    public void setList(List<BeanGoldRaffle.ListBean> list) {
        this.list = list;
    }

    public String getOneGold() {
        return oneGold;
    }

    public void setOneGold(String oneGold) {
        this.oneGold = oneGold;
    }

    public String getTenGold() {
        return tenGold;
    }

    public void setTenGold(String tenGold) {
        this.tenGold = tenGold;
    }

    public static class MaxRewardBean implements Serializable {
        private String nickname;
        private String num;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
