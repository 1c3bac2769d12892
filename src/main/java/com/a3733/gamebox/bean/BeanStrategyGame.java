/*
 * Carries the text fields banner, icon, title and type together with two string lists, morepic and
 * tag, for one record; every value is stored and returned unchanged.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class BeanStrategyGame implements Serializable {
    private String banner;
    private String icon;
    /**
     * Both lists are held by reference and are null, not empty, until set, so callers must guard
     * before iterating them.
     */
    private List<String> morepic;
    private List<String> tag;
    private String title;
    private String type;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<String> getMorepic() {
        return morepic;
    }

    public void setMorepic(List<String> morepic) {
        this.morepic = morepic;
    }

    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
