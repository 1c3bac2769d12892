/*
 * Carries two parts under getData(): a draft that pairs a BeanGame with an id, and an info part
 * with content text, an id and a thumb flag. DataBean nests both as static Serializable classes,
 * so callers go through getData().getDraft() or getData().getInfo(), and either may be null.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanPlayerRecommendInfo extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * draft and info are set independently, so either can be present without the other.
         */
        private DataBean.DraftBean draft;
        private DataBean.InfoBean info;

        public DataBean.DraftBean getDraft() {
            return draft;
        }

        public void setDraft(DataBean.DraftBean draft) {
            this.draft = draft;
        }

        public DataBean.InfoBean getInfo() {
            return info;
        }

        public void setInfo(DataBean.InfoBean info) {
            this.info = info;
        }

        /**
         * Serializing a DraftBean needs its BeanGame to be serializable as well, or writeObject
         * throws NotSerializableException.
         */
        public static class DraftBean implements Serializable {
            private BeanGame game;
            private String id;

            public BeanGame getGame() {
                return game;
            }

            public void setGame(BeanGame game) {
                this.game = game;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }

        public static class InfoBean implements Serializable {
            private String content;
            private String id;
            /**
             * thumb is a primitive boolean defaulting to false, so a missing value reads as false.
             */
            private boolean thumb;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public boolean isThumb() {
                return thumb;
            }

            public void setThumb(boolean thumb) {
                this.thumb = thumb;
            }
        }
    }
}
