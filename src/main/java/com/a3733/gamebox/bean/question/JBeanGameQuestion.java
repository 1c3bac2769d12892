/*
 * Response wrapper whose data part carries a list of questions with a question total and an answer
 * total; status fields come from JBeanBase.
 */
package com.a3733.gamebox.bean.question;

import com.a3733.gamebox.bean.JBeanBase;

import java.io.Serializable;
import java.util.List;

public class JBeanGameQuestion extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Both totals are stored as received and are independent of list.size(); nothing here
         * computes them from the list.
         */
        private int answerTotal;
        /**
         * Null if never set, not an empty list.
         */
        private List<BeanQuestion> list;
        private int questionTotal;

        public int getAnswerTotal() {
            return answerTotal;
        }

        public void setAnswerTotal(int answerTotal) {
            this.answerTotal = answerTotal;
        }

        public List<BeanQuestion> getList() {
            return list;
        }

        public void setList(List<BeanQuestion> list) {
            this.list = list;
        }

        public int getQuestionTotal() {
            return questionTotal;
        }

        public void setQuestionTotal(int questionTotal) {
            this.questionTotal = questionTotal;
        }
    }
}
