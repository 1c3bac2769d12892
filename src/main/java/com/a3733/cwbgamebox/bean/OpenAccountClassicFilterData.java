/*
 * Pairs a title with a list of OpenAccountClassicBean entries, one titled group of selectable
 * entries.
 */
package com.a3733.cwbgamebox.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class OpenAccountClassicFilterData implements Serializable {
    /**
     * Typed as ArrayList rather than List, so the field's own type is Serializable; the setter
     * keeps the caller's list itself, so later changes to that list show here.
     */
    private ArrayList<OpenAccountClassicBean> dataList;
    private String title;

    public ArrayList<OpenAccountClassicBean> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<OpenAccountClassicBean> dataList) {
        this.dataList = dataList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
