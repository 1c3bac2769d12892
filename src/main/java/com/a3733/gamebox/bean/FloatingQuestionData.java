/*
 * Holds floatingQuestions as one string rather than a list, so any splitting or parsing is left to
 * callers.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class FloatingQuestionData implements Serializable {
    private String floatingQuestions;

    public String getFloatingQuestions() {
        return floatingQuestions;
    }

    public void setFloatingQuestions(String floatingQuestions) {
        this.floatingQuestions = floatingQuestions;
    }
}
