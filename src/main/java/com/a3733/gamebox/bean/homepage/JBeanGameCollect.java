/*
 * Extends JBeanBase with a DataBean that carries two BeanGame lists, games and list, a nested
 * BeanHomeCollect, and title, subtitle, content, colour and image strings. The accessors only
 * store and return references. As a result games, list and the BeanHomeCollect's own game_list are
 * independent, and nothing here keeps them in step.
 */
package com.a3733.gamebox.bean.homepage;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanBase;

import java.io.Serializable;
import java.util.List;

public class JBeanGameCollect extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String color;
        private String content;
        private String fontColor;
        /**
         * games and list are distinct fields of the same type. Setting one leaves the other null
         * if it was never set, so a reader must know which one was filled.
         */
        private List<BeanGame> games;
        private BeanHomeCollect homeCollect;
        private List<BeanGame> list;
        /**
         * subTitle has a capital T here, while BeanHomeCollect uses subtitle, so the accessor
         * names differ between the two classes.
         */
        private String subTitle;
        private String title;
        private String titleImg;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getFontColor() {
            return fontColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        public List<BeanGame> getGames() {
            return games;
        }

        public void setGames(List<BeanGame> games) {
            this.games = games;
        }

        public BeanHomeCollect getHomeCollect() {
            return homeCollect;
        }

        public void setHomeCollect(BeanHomeCollect homeCollect) {
            this.homeCollect = homeCollect;
        }

        public List<BeanGame> getList() {
            return list;
        }

        public void setList(List<BeanGame> list) {
            this.list = list;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleImg() {
            return titleImg;
        }

        public void setTitleImg(String titleImg) {
            this.titleImg = titleImg;
        }
    }
}
