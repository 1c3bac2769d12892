/*
 * A response object whose DataBean holds two separate BeanCard lists, hotData and list, beside the
 * inherited code and msg.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanCardList extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * hotData and list are independent references, and nothing here removes a card that
         * appears in both.
         */
        private List<BeanCard> hotData;
        private List<BeanCard> list;

        public List<BeanCard> getHotData() {
            return hotData;
        }

        public void setHotData(List<BeanCard> hotData) {
            this.hotData = hotData;
        }

        public List<BeanCard> getList() {
            return list;
        }

        public void setList(List<BeanCard> list) {
            this.list = list;
        }
    }
}
