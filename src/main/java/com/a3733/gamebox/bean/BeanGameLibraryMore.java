/*
 * Wraps a single DataBean of a title and a game list, unlike the index class's list of sections;
 * both are mutable Serializable holders that store references as given.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class BeanGameLibraryMore implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Returned as stored, so callers share and can modify the same list; null until set.
         */
        private List<BeanGame> gameList;
        private String title;

        public List<BeanGame> getGameList() {
            return gameList;
        }

        public void setGameList(List<BeanGame> gameList) {
            this.gameList = gameList;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
