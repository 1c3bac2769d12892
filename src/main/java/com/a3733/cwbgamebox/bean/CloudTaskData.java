package com.a3733.cwbgamebox.bean;

import java.io.Serializable;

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
        private String taskList;

        public String getPcTaskRule() {
            return pcTaskRule;
        }

        public void setPcTaskRule(String pcTaskRule) {
            this.pcTaskRule = pcTaskRule;
        }

        public String getTaskList() {
            return taskList;
        }

        public void setTaskList(String taskList) {
            this.taskList = taskList;
        }
    }
}
