/*
 * Wraps a rule text and a list of tasks. Each TaskBean holds desc, duration, id and title as
 * strings plus two boxed Integer counts, num and used_num. HmyGameConfigBean reuses TaskBean for
 * its video_task field.
 */
package com.a3733.cwbgamebox.bean;

import java.io.Serializable;
import java.util.List;

public class CloudTaskData implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String pcTaskRule;
        private List<TaskBean> taskList;

        public String getPcTaskRule() {
            return pcTaskRule;
        }

        public void setPcTaskRule(String pcTaskRule) {
            this.pcTaskRule = pcTaskRule;
        }

        public List<TaskBean> getTaskList() {
            return taskList;
        }

        public void setTaskList(List<TaskBean> taskList) {
            this.taskList = taskList;
        }
    }

    public static class TaskBean implements Serializable {
        private String desc;
        /**
         * duration is a String, so any time arithmetic needs parsing first.
         */
        private String duration;
        private String id;
        /**
         * num and used_num are Integer, not int, so they read null when absent; unboxing them, as
         * in num - used_num, throws NullPointerException unless both are checked first. With num 5
         * and used_num 2 that expression gives 3.
         */
        private Integer num;
        private String title;
        private Integer used_num;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Integer getNum() {
            return num;
        }

        public void setNum(Integer num) {
            this.num = num;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public Integer getUsed_num() {
            return used_num;
        }

        public void setUsed_num(Integer used_num) {
            this.used_num = used_num;
        }
    }
}
