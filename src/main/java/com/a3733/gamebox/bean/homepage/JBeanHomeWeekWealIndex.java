/*
 * JBeanHomeWeekWealIndex adds one field, data, to what JBeanBase carries. data holds a single
 * list, and each element of that list stores content, desc and type strings plus a list of
 * integers under defaultCheck. The classes do no checking: the getters return whatever the setters
 * received, and any field never set stays null.
 */
package com.a3733.gamebox.bean.homepage;

import com.a3733.gamebox.bean.JBeanBase;

import java.io.Serializable;
import java.util.List;

public class JBeanHomeWeekWealIndex extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializable, as is its element type, so a DataBean and its list elements can go through
     * Java serialization together, provided the list implementation is serializable as well.
     */
    public static class DataBean implements Serializable {
        private List<DataBean.WeekItemBean> weeekList;

        public List<DataBean.WeekItemBean> getWeeekList() {
            return weeekList;
        }

        public void setWeeekList(List<DataBean.WeekItemBean> weeekList) {
            this.weeekList = weeekList;
        }

        public static class WeekItemBean implements Serializable {
            private String content;
            /**
             * Elements are boxed Integer values, so single entries may be null, and so may the
             * list itself.
             */
            private List<Integer> defaultCheck;
            private String desc;
            private String type;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<Integer> getDefaultCheck() {
                return defaultCheck;
            }

            public void setDefaultCheck(List<Integer> defaultCheck) {
                this.defaultCheck = defaultCheck;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
