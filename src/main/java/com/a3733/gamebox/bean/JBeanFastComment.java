/*
 * Defines only FastComment, which holds one text string. The outer class adds no fields to
 * JBeanBase.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanFastComment extends JBeanBase {
    public static class FastComment implements Serializable {
        /**
         * Null unless it is assigned. No length or content rule is applied here.
         */
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
