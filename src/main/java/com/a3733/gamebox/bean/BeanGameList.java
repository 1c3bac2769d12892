/*
 * Nested data holder: the outer object wraps one DataBean, which carries two lists of BeanGame, a
 * title, a TopBean of icon and text, and a list of TypesBean id and text pairs. Every member only
 * stores or returns what it was given, with no defaults, copying or checks, so unset object fields
 * read as null and unset ids as 0.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class BeanGameList implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * gameList and list share an element type but are separate fields; nothing here fills one
         * from the other, so a reader must use whichever one was set.
         */
        private List<BeanGame> gameList;
        private List<BeanGame> list;
        private String title;
        private TopBean top;
        private List<TypesBean> typeList;

        public List<BeanGame> getGameList() {
            return gameList;
        }

        public void setGameList(List<BeanGame> gameList) {
            this.gameList = gameList;
        }

        public List<BeanGame> getList() {
            return list;
        }

        public void setList(List<BeanGame> list) {
            this.list = list;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public TopBean getTop() {
            return top;
        }

        public void setTop(TopBean top) {
            this.top = top;
        }

        public List<TypesBean> getTypeList() {
            return typeList;
        }

        public void setTypeList(List<TypesBean> typeList) {
            this.typeList = typeList;
        }
    }

    public static class TopBean implements Serializable {
        private String icon;
        private String text;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    public static class TypesBean implements Serializable {
        /**
         * An id never set reads as 0, which can't be told apart from a real 0.
         */
        private int id;
        private String txt;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }
    }
}
