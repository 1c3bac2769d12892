/*
 * Exposes data through getters; DataBean has no setters, so its fields can be filled only from
 * within the class or by a reflection-based tool such as a deserializer. sign_days and supply_num
 * are ints that read 0 when absent, and prize_list holds SignInPrizeBean entries.
 */
package com.a3733.cwbgamebox.bean;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanBase;

import java.io.Serializable;
import java.util.List;

/** One game's sign-in (api/game_sign_in/index): the game, days signed, make-up signs left, and the day-count prizes. */
public class JBeanGameSignIn extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private BeanGame game;
        private int sign_days;
        private int supply_num;
        private String desc;
        private String rule;
        /**
         * May be null when absent, so iterating it needs a null check first.
         */
        private List<SignInPrizeBean> prize_list;

        public BeanGame getGame() {
            return game;
        }

        public int getSign_days() {
            return sign_days;
        }

        public int getSupply_num() {
            return supply_num;
        }

        public String getDesc() {
            return desc;
        }

        public String getRule() {
            return rule;
        }

        public List<SignInPrizeBean> getPrize_list() {
            return prize_list;
        }
    }
}
