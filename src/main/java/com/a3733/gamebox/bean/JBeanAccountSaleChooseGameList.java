/*
 * A response object that adds one DataBean to the inherited code and msg. The DataBean holds two
 * lists: games as GameBean entries and options as PlayFrom entries. GameBean and PlayFrom are
 * static classes nested in the outer class rather than in DataBean, so they are named
 * JBeanAccountSaleChooseGameList.GameBean and JBeanAccountSaleChooseGameList.PlayFrom.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanAccountSaleChooseGameList extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<GameBean> list;
        /**
         * Returned as stored, so it is null unless it has been filled.
         */
        private List<PlayFrom> playFrom;

        public List<GameBean> getList() {
            return list;
        }

        public void setList(List<GameBean> list) {
            this.list = list;
        }

        public List<PlayFrom> getPlayFrom() {
            return playFrom;
        }
    }

    public static class GameBean implements Serializable {
        private String gameIcon;
        private String gameId;
        private String gameName;
        /**
         * xhCount is text, so counts must be parsed before they are compared; compared as text,
         * "10" sorts before "9".
         */
        private String xhCount;
        /**
         * Defaults to false; isH5 follows the JavaBean naming for boolean getters.
         */
        private boolean h5;

        public String getGameIcon() {
            return gameIcon;
        }

        public void setGameIcon(String gameIcon) {
            this.gameIcon = gameIcon;
        }

        public String getGameId() {
            return gameId;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        public String getXhCount() {
            return xhCount;
        }

        public void setXhCount(String xhCount) {
            this.xhCount = xhCount;
        }

        public boolean isH5() {
            return h5;
        }

        public void setH5(boolean h5) {
            this.h5 = h5;
        }
    }

    public static class PlayFrom implements Serializable {
        private String icon;
        private String id;
        private String name;
        /**
         * A mutable flag that defaults to false; nothing here limits how many PlayFrom entries are
         * checked at once.
         */
        private boolean check;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
