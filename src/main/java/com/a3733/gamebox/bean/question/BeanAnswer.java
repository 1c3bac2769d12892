/*
 * Serializable holder for one question's answers: a total and a list of answer entries, with no
 * logic of its own.
 */
package com.a3733.gamebox.bean.question;

import java.io.Serializable;
import java.util.List;

public class BeanAnswer implements Serializable {
    /**
     * Stored apart from the list, so nothing makes it equal answers.size().
     */
    private int answerTotal;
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
