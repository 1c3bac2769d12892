package com.a3733.gamebox.bean.homepage;

import com.a3733.gamebox.bean.JBeanBase;

import java.io.Serializable;
import java.util.List;

public class JBeanHomeWeekWealItem extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<DataBean.WeekWealItemBean> info;

        public List<DataBean.WeekWealItemBean> getInfo() {
            return info;
        }

        public void setInfo(List<DataBean.WeekWealItemBean> info) {
            this.info = info;
        }

        public static class WeekWealItemBean implements Serializable {
        }
    }
}
