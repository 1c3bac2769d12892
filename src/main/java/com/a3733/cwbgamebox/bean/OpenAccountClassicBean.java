/*
 * Serializable holder for one selectable entry: string id, pid, title and cate_count plus a boxed
 * selected flag, used in the cate and sub_cate lists of OpenAccountClassicInfo and in
 * OpenAccountClassicFilterData.
 */
package com.a3733.cwbgamebox.bean;

import java.io.Serializable;

public class OpenAccountClassicBean implements Serializable {
    private String cate_count;
    private String id;
    private String pid;
    private String title;
    private Boolean selected;

    public String getCate_count() {
        return cate_count;
    }

    public void setCate_count(String cate_count) {
        this.cate_count = cate_count;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the boxed Boolean, which is null until setSelected is called; unboxing it in a
     * condition then throws NullPointerException.
     */
    public Boolean isSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
