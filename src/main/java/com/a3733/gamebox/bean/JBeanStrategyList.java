/*
 * Wraps a DataBean whose list holds StrategyBean entries, each with desc, icon, id and title
 * strings. StrategyBean is nested directly in JBeanStrategyList, not inside DataBean, so other
 * code refers to it as JBeanStrategyList.StrategyBean.
 */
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

    /**
     * All four fields are Strings that stay null until set, and none is checked or trimmed here,
     * so readers must handle null and empty values themselves.
     */
    public static class StrategyBean implements Serializable {
        private String desc;
        private String icon;
        private String id;
        private String title;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
