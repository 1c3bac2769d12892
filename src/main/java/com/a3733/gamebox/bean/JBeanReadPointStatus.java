/*
 * Carries a set of flags and links that are returned together: three URL strings and seven
 * booleans, three of which pair with a URL by name (achievementTask, dailyTask, newcomerTask).
 * Every member is plain storage with no logic, so any rule tying a flag to its URL lives in the
 * calling code. Boolean getters follow the isX pattern, including isReply_read, whose underscore
 * mirrors the field name.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanReadPointStatus extends JBeanBase {
    /**
     * Null until setData is called, so readers must check it before touching any flag.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String achievementUrl;
        private String dailyUrl;
        private String newcomerUrl;
        /**
         * Primitive booleans default to false, so a DataBean whose setters were never called
         * reports every flag as false, and callers cannot tell that apart from a real false.
         */
        private boolean achievementTask;
        private boolean dailyTask;
        private boolean feedbackRead;
        private boolean informRead;
        private boolean newcomerTask;
        /**
         * read and reply_read are separate flags, and setting one leaves the other unchanged.
         */
        private boolean read;
        private boolean reply_read;

        public String getAchievementUrl() {
            return achievementUrl;
        }

        public void setAchievementUrl(String achievementUrl) {
            this.achievementUrl = achievementUrl;
        }

        public String getDailyUrl() {
            return dailyUrl;
        }

        public void setDailyUrl(String dailyUrl) {
            this.dailyUrl = dailyUrl;
        }

        public String getNewcomerUrl() {
            return newcomerUrl;
        }

        public void setNewcomerUrl(String newcomerUrl) {
            this.newcomerUrl = newcomerUrl;
        }

        public boolean isAchievementTask() {
            return achievementTask;
        }

        public void setAchievementTask(boolean achievementTask) {
            this.achievementTask = achievementTask;
        }

        public boolean isDailyTask() {
            return dailyTask;
        }

        public void setDailyTask(boolean dailyTask) {
            this.dailyTask = dailyTask;
        }

        public boolean isFeedbackRead() {
            return feedbackRead;
        }

        public void setFeedbackRead(boolean feedbackRead) {
            this.feedbackRead = feedbackRead;
        }

        public boolean isInformRead() {
            return informRead;
        }

        public void setInformRead(boolean informRead) {
            this.informRead = informRead;
        }

        public boolean isNewcomerTask() {
            return newcomerTask;
        }

        public void setNewcomerTask(boolean newcomerTask) {
            this.newcomerTask = newcomerTask;
        }

        public boolean isRead() {
            return read;
        }

        public void setRead(boolean read) {
            this.read = read;
        }

        public boolean isReply_read() {
            return reply_read;
        }

        public void setReply_read(boolean reply_read) {
            this.reply_read = reply_read;
        }
    }
}
