/*
 * Serializable set of three strings, click_id, order and title, each null until set.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanConfigRankingTab implements Serializable {
    private String click_id;
    /**
     * order is kept as text; nothing here parses or checks it.
     */
    private String order;
    private String title;

    public String getClick_id() {
        return click_id;
    }

    public void setClick_id(String click_id) {
        this.click_id = click_id;
    }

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
