/*
 * Models a nested result. The outer object holds one DataBean, which holds four groups:
 * recommendGame, sameCpGame, sameNameGame and upOwnerGame. Each group has its own nested class but
 * the same shape, a title string and a list of BeanGame. Callers go from getData to a group getter
 * and then to getList or getTitle, and any level may be null if it was never set.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class CommonDetailRecdData implements Serializable {
    /**
     * Null until setData runs; getData returns the stored reference as it is.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * The four group fields are independent, so setting one leaves the others null.
         */
        private DataBean.RecommendGameBean recommendGame;
        private DataBean.SameCpGameBean sameCpGame;
        private DataBean.SameNameGameBean sameNameGame;
        private DataBean.UpOwnerGameBean upOwnerGame;

        public DataBean.RecommendGameBean getRecommendGame() {
            return recommendGame;
        }

        public void setRecommendGame(DataBean.RecommendGameBean recommendGame) {
            this.recommendGame = recommendGame;
        }

        public DataBean.SameCpGameBean getSameCpGame() {
            return sameCpGame;
        }

        public void setSameCpGame(DataBean.SameCpGameBean sameCpGame) {
            this.sameCpGame = sameCpGame;
        }

        public DataBean.SameNameGameBean getSameNameGame() {
            return sameNameGame;
        }

        public void setSameNameGame(DataBean.SameNameGameBean sameNameGame) {
            this.sameNameGame = sameNameGame;
        }

        public DataBean.UpOwnerGameBean getUpOwnerGame() {
            return upOwnerGame;
        }

        public void setUpOwnerGame(DataBean.UpOwnerGameBean upOwnerGame) {
            this.upOwnerGame = upOwnerGame;
        }

        /**
         * RecommendGameBean, SameCpGameBean, SameNameGameBean and UpOwnerGameBean repeat identical
         * fields and accessors but share no parent type here. Code that treats all four alike
         * needs a branch or an overload for each, and a change to one shape has to be copied to
         * the other three to keep them alike.
         */
        public static class RecommendGameBean implements Serializable {
            /**
             * Stored and returned unchanged; an empty list and a null list are distinct states
             * here.
             */
            private List<BeanGame> list;
            private String title;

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
        }

        public static class SameCpGameBean implements Serializable {
            private List<BeanGame> list;
            private String title;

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
        }

        public static class SameNameGameBean implements Serializable {
            private List<BeanGame> list;
            private String title;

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
        }

        public static class UpOwnerGameBean implements Serializable {
            private List<BeanGame> list;
            private String title;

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
        }
    }
}
