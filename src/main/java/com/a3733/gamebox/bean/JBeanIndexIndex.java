/*
 * Declares BannerBean, a Serializable holder for one banner entry. It keeps a BeanAction object
 * alongside an integer action code, several string ids and labels, and layout values for padding,
 * scale and radius. The outer class adds no data field of its own.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanIndexIndex extends JBeanBase {
    public static class BannerBean implements Serializable {
        private BeanAction action;
        /**
         * action and actionCode are stored separately, and nothing here keeps them in step;
         * setting one leaves the other unchanged.
         */
        private int actionCode;
        /**
         * classid and collectId are plain strings with no format check and stay null when not set.
         */
        private String classid;
        private String collectId;
        private String extra;
        /**
         * game is held as a String, not a BeanGame, so only its text travels with the banner.
         */
        private String game;
        private String id;
        /**
         * padding and scale are floats that default to 0.0f when never set.
         */
        private float padding;
        /**
         * radius is a String while padding and scale are numeric, so callers have to parse it
         * before using it as a number.
         */
        private String radius;
        private float scale;
        private String title;
        private String titleimg;
        private String type;

        public BeanAction getAction() {
            return action;
        }

        public void setAction(BeanAction action) {
            this.action = action;
        }

        public int getActionCode() {
            return actionCode;
        }

        public void setActionCode(int actionCode) {
            this.actionCode = actionCode;
        }

        public String getClassid() {
            return classid;
        }

        public void setClassid(String classid) {
            this.classid = classid;
        }

        public String getCollectId() {
            return collectId;
        }

        public void setCollectId(String collectId) {
            this.collectId = collectId;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public String getGame() {
            return game;
        }

        public void setGame(String game) {
            this.game = game;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public float getPadding() {
            return padding;
        }

        public void setPadding(float padding) {
            this.padding = padding;
        }

        public String getRadius() {
            return radius;
        }

        public void setRadius(String radius) {
            this.radius = radius;
        }

        public float getScale() {
            return scale;
        }

        public void setScale(float scale) {
            this.scale = scale;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleimg() {
            return titleimg;
        }

        public void setTitleimg(String titleimg) {
            this.titleimg = titleimg;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
