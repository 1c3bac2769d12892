/*
 * Serializable pair of title and classId strings.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanClassifyIndex implements Serializable {
    private String classId;
    private String title;

    /**
     * Leaves both fields null.
     */
    public BeanClassifyIndex() {
    }

    /**
     * Argument order is title, then classId, the reverse of the field order; swapping them still
     * compiles.
     */
    public BeanClassifyIndex(String title, String classId) {
        this.title = title;
        this.classId = classId;
    }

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
