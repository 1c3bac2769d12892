/*
 * Holds an id and a title string plus a checked flag.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanReportCate implements Serializable {
    private String id;
    private String title;
    /**
     * checked starts false and is changed on the object itself, so any list sharing this instance
     * sees the new state.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
