package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanStrategyList extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<StrategyBean> list;

        public List<StrategyBean> getList() {
            return list;
        }

        public void setList(List<StrategyBean> list) {
            this.list = list;
        }
    }

    public static class StrategyBean implements Serializable {
    }
}
