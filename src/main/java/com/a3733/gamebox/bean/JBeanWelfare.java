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
