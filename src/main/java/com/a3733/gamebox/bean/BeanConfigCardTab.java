/*
 * Serializable pair of classId and title strings, both null until set. It has the same two fields
 * as BeanClassifyIndex but only the implicit no-arg constructor.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanConfigCardTab implements Serializable {
    private String classId;
    private String title;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
