/*
 * Holds the data payload of a Zhuanti content response: DataBean carries a list of BeanGame
 * entries and one BeanZhuanti.InfoBean, reusing the info type that BeanZhuanti declares.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanZhuantiContent extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<BeanGame> games;
        /**
         * Null when unset. It is set apart from games, so either can be present or missing on its
         * own.
         */
        private BeanZhuanti.InfoBean info;

        public List<BeanGame> getGames() {
            return games;
        }

        public void setGames(List<BeanGame> games) {
            this.games = games;
        }

        public BeanZhuanti.InfoBean getInfo() {
            return info;
        }

        public void setInfo(BeanZhuanti.InfoBean info) {
            this.info = info;
        }
    }
}
