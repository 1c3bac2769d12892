/*
 * Extends JBeanBase without adding fields of its own and serves as the home of nested types. An
 * empty DataBean holds the static GameListBean, which carries string ids, colour, image, text and
 * jump URL fields plus two ints, scale and actType. JBeanHomeDownActInfo reuses GameListBean as
 * its info field, so a change to GameListBean reshapes both classes.
 */
package com.a3733.gamebox.bean.homepage;

import com.a3733.gamebox.bean.JBeanBase;

import java.io.Serializable;

public class JBeanHomeDownAct extends JBeanBase {
    public static class DataBean implements Serializable {
        /**
         * Because GameListBean is static, it is created without any DataBean instance, as new
         * JBeanHomeDownAct.DataBean.GameListBean().
         */
        public static class GameListBean implements Serializable {
            private String bgColor;
            private String bgImg;
            /**
             * classId, gameId and id are Strings here, while SGameInfo's FloatingGameInfoBean
             * keeps classId as an int. Values moved between them need conversion.
             */
            private String classId;
            private String explain;
            private String fontImg;
            private String gameId;
            private String id;
            private String jumpUrl;
            /**
             * scale and actType read 0 when never set. The code here gives no meaning to any
             * particular value.
             */
            private int scale;
            private int actType;

            public String getBgColor() {
                return bgColor;
            }

            public void setBgColor(String bgColor) {
                this.bgColor = bgColor;
            }

            public String getBgImg() {
                return bgImg;
            }

            public void setBgImg(String bgImg) {
                this.bgImg = bgImg;
            }

            public String getClassId() {
                return classId;
            }

            public void setClassId(String classId) {
                this.classId = classId;
            }

            public String getExplain() {
                return explain;
            }

            public void setExplain(String explain) {
                this.explain = explain;
            }

            public String getFontImg() {
                return fontImg;
            }

            public void setFontImg(String fontImg) {
                this.fontImg = fontImg;
            }

            public String getGameId() {
                return gameId;
            }

            public void setGameId(String gameId) {
                this.gameId = gameId;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public void setJumpUrl(String jumpUrl) {
                this.jumpUrl = jumpUrl;
            }

            public int getScale() {
                return scale;
            }

            public void setScale(int scale) {
                this.scale = scale;
            }

            public int getActType() {
                return actType;
            }

            public void setActType(int actType) {
                this.actType = actType;
            }
        }
    }
}
