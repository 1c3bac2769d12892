/*
 * Wraps a list of hot-search game entries, each holding a class id, a numeric id, a title and a
 * title picture string. The list comes back as stored, so it may be null or empty and callers must
 * check before indexing.
 */
package com.a3733.cwbgamebox.bean;

import java.io.Serializable;
import java.util.List;

public class BeanHotSearch implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<HotSearchGame> hot_search_game;

        public List<HotSearchGame> getHot_search_game() {
            return hot_search_game;
        }

        public void setHot_search_game(List<HotSearchGame> hot_search_game) {
            this.hot_search_game = hot_search_game;
        }
    }

    public static class HotSearchGame implements Serializable {
        private String classid;
        /**
         * Here id is an int while classid stays a String; BeanSignInList stores game ids as
         * strings, so comparing ids across these beans needs a conversion.
         */
        private int id;
        private String title;
        private String titlepic;

        public String getClassid() {
            return classid;
        }

        public void setClassid(String classid) {
            this.classid = classid;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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
    }
}
