/*
 * Holds one area_text string and a boxed selected flag; getSelected returns null until setSelected
 * runs, so callers that unbox it must check for null first.
 */
package com.a3733.cwbgamebox.bean;

import java.io.Serializable;

public class OpenAccountClassicServerBean implements Serializable {
    private String area_text;
    private Boolean selected;

    public String getArea_text() {
        return area_text;
    }

    public void setArea_text(String area_text) {
        this.area_text = area_text;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
