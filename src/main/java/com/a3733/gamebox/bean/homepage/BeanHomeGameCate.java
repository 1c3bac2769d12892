/*
 * Pairs a title String with a list of BeanGameCate. Both start null, and getList returns the
 * stored list reference itself.
 */
package com.a3733.gamebox.bean.homepage;

import com.a3733.gamebox.bean.BeanGameCate;

import java.io.Serializable;
import java.util.List;

public class BeanHomeGameCate implements Serializable {
    private List<BeanGameCate> list;
    private String title;

    public List<BeanGameCate> getList() {
        return list;
    }

    public void setList(List<BeanGameCate> list) {
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
