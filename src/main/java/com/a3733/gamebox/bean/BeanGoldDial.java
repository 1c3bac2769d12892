package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanGoldDial implements Serializable {
    private String oneGold;
    private String tenGold;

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
