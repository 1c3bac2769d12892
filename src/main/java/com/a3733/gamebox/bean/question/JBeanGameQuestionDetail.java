/*
 * Response wrapper whose data part holds the answers to one question together with an answer
 * total; status fields come from JBeanBase.
 */
package com.a3733.gamebox.bean.question;

import com.a3733.gamebox.bean.JBeanBase;

import java.io.Serializable;
import java.util.List;

public class JBeanGameQuestionDetail extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Stored as given, not counted from answers, so the two can disagree.
         */
        private int answerTotal;
        /**
         * Uses the same BeanAnswerDetail entries as BeanAnswer.
         */
        private List<BeanAnswerDetail> answers;

        public int getAnswerTotal() {
            return answerTotal;
        }

        public void setAnswerTotal(int answerTotal) {
            this.answerTotal = answerTotal;
        }

        public List<BeanAnswerDetail> getAnswers() {
            return answers;
        }

        public void setAnswers(List<BeanAnswerDetail> answers) {
            this.answers = answers;
        }
    }
}
