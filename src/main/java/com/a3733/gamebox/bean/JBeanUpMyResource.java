/*
 * Wraps a DataBean whose list holds BeanResource entries, each with id, statusStr, title and
 * titlepic strings. All of these are plain fields with no logic.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanUpMyResource extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * The element type is the nested DataBean.BeanResource, so code outside this class must
         * name it JBeanUpMyResource.DataBean.BeanResource.
         */
        private List<DataBean.BeanResource> list;

        public List<DataBean.BeanResource> getList() {
            return list;
        }

        public void setList(List<DataBean.BeanResource> list) {
            this.list = list;
        }

        public static class BeanResource implements Serializable {
            private String id;
            /**
             * The status arrives as ready-made text in statusStr rather than as a code, so nothing
             * here maps it to anything. It is null until set.
             */
            private String statusStr;
            private String title;
            private String titlepic;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getStatusStr() {
                return statusStr;
            }

            public void setStatusStr(String statusStr) {
                this.statusStr = statusStr;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTitlepic() {
                return titlepic;
            }

            public void setTitlepic(String titlepic) {
                this.titlepic = titlepic;
            }
        }
    }
}
