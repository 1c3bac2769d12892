package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanConfigRankingTab implements Serializable {
    private String order;
    private String title;

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
