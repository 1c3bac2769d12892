/*
 * Wraps a single BeanGame in a Serializable DataBean under the data field; callers read it through
 * getData().getGame(), and either step returns null when unset.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanGameInfo extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private BeanGame game;

        public BeanGame getGame() {
            return game;
        }

        public void setGame(BeanGame game) {
            this.game = game;
        }
    }
}
