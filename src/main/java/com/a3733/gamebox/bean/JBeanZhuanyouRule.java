/*
 * Declares nested holder types for a Zhuanyou rule response. DataBean declares no fields of its
 * own and encloses ListBean, which pairs an int id (0 when unset) with a content String.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanZhuanyouRule extends JBeanBase {
    public static class DataBean implements Serializable {
        public static class ListBean implements Serializable {
            private String content;
            private int id;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
