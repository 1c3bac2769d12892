/*
 * Wraps a Data object holding a gold string and a list of BeanList groups. Each group has a title
 * and a taskList of BeanTask entries, and each task has gold, id, status and title. The nesting is
 * two levels deep, so a reader walks from data to each group and then to its tasks. BeanList,
 * BeanTask and Data are all nested directly in JBeanWelfare.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanWelfare extends JBeanBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class BeanList implements Serializable {
        private List<BeanTask> taskList;
        private String title;

        public List<BeanTask> getTaskList() {
            return taskList;
        }

        public void setTaskList(List<BeanTask> taskList) {
            this.taskList = taskList;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class BeanTask implements Serializable {
        /**
         * gold is a String in both BeanTask and Data, so adding up task gold against the total
         * means parsing it first. No relation between the two values is enforced here.
         */
        private String gold;
        private String id;
        /**
         * status is an int that reads 0 when unset, and this class gives its values no meaning.
         */
        private int status;
        private String title;

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class Data implements Serializable {
        private String gold;
        private List<BeanList> list;

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public List<BeanList> getList() {
            return list;
        }

        public void setList(List<BeanList> list) {
            this.list = list;
        }
    }
}
