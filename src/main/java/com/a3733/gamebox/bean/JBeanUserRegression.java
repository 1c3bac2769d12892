/*
 * Wraps a DataBean that carries a boolean regression flag, two strings (content and diffDay) and
 * takeList, a list of TaskBean entries. TaskBean is nested directly in JBeanUserRegression, beside
 * DataBean. Each TaskBean holds isList, lijin, status, takeId and title.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanUserRegression extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String content;
        /**
         * diffDay is kept as a String, so any day arithmetic must parse it first, and it may be
         * null.
         */
        private String diffDay;
        private List<TaskBean> takeList;
        /**
         * A primitive boolean that stays false until setRegression(true) runs.
         */
        private boolean regression;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDiffDay() {
            return diffDay;
        }

        public void setDiffDay(String diffDay) {
            this.diffDay = diffDay;
        }

        public List<TaskBean> getTakeList() {
            return takeList;
        }

        public void setTakeList(List<TaskBean> takeList) {
            this.takeList = takeList;
        }

        public boolean isRegression() {
            return regression;
        }

        public void setRegression(boolean regression) {
            this.regression = regression;
        }
    }

    public static class TaskBean implements Serializable {
        /**
         * isList is an int despite its is-prefix, so its getter is getIsList rather than a boolean
         * isX getter. Like status, it reads 0 when unset.
         */
        private int isList;
        private String lijin;
        private int status;
        private String takeId;
        private String title;

        public int getIsList() {
            return isList;
        }

        public void setIsList(int isList) {
            this.isList = isList;
        }

        public String getLijin() {
            return lijin;
        }

        public void setLijin(String lijin) {
            this.lijin = lijin;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTakeId() {
            return takeId;
        }

        public void setTakeId(String takeId) {
            this.takeId = takeId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
