package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanClickCommentData extends JBeanBase {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
