/*
 * Defines only the nested RecordBean, which holds a creation time, an int num and a rule name. The
 * outer class adds nothing to JBeanBase.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanExpRecord extends JBeanBase {
    public static class RecordBean implements Serializable {
        /**
         * Plain text. Nothing here parses it or checks its format, so any ordering by time is up
         * to callers.
         */
        private String createTime;
        /**
         * A primitive int that reads 0 when it is unset. Its sign is not checked, so negative
         * values pass through unchanged.
         */
        private int num;
        private String ruleName;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getRuleName() {
            return ruleName;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }
    }
}
