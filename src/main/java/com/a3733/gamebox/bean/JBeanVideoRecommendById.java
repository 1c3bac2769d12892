/*
 * Declares a nested DataBean that itself holds only the nested ListBean type. Neither the outer
 * class nor DataBean declares a field, so ListBean is reached by its full name,
 * JBeanVideoRecommendById.DataBean.ListBean.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanVideoRecommendById extends JBeanBase {
    public static class DataBean implements Serializable {
        /**
         * Groups a BeanGame with the snapshot, title, url and vodMp4 strings and an int viewType.
         * viewType reads 0 when unset, and this class gives its values no meaning.
         */
        public static class ListBean implements Serializable {
            private BeanGame gameInfo;
            private String snapshot;
            private String title;
            private String url;
            private int viewType;
            private String vodMp4;

            public BeanGame getGameInfo() {
                return gameInfo;
            }

            public void setGameInfo(BeanGame gameInfo) {
                this.gameInfo = gameInfo;
            }

            public String getSnapshot() {
                return snapshot;
            }

            public void setSnapshot(String snapshot) {
                this.snapshot = snapshot;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getViewType() {
                return viewType;
            }

            public void setViewType(int viewType) {
                this.viewType = viewType;
            }

            public String getVodMp4() {
                return vodMp4;
            }

            public void setVodMp4(String vodMp4) {
                this.vodMp4 = vodMp4;
            }
        }
    }
}
