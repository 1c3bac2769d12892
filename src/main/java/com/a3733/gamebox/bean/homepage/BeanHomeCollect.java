/*
 * Holds one collection entry as Serializable data: a BeanGame list in game_list, title and colour
 * strings, two banner strings and a JBeanGameDetail.UpBean in upInfo. It has only getters and
 * setters. Every field starts null, and each setter stores the given reference without copying it.
 */
package com.a3733.gamebox.bean.homepage;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanGameDetail;

import java.io.Serializable;
import java.util.List;

public class BeanHomeCollect implements Serializable {
    private String banner;
    /**
     * color and fontColor are kept as raw Strings. Nothing here parses or checks their format, so
     * callers must handle a malformed or null value themselves.
     */
    private String color;
    private String desc;
    private String fontColor;
    /**
     * The underscore in game_list carries into getGame_list and setGame_list. The returned list is
     * the stored reference, so changes made through it alter this entry.
     */
    private List<BeanGame> game_list;
    private String id;
    private String listBanner;
    private String subtitle;
    private String title;
    private JBeanGameDetail.UpBean upInfo;

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public List<BeanGame> getGame_list() {
        return game_list;
    }

    public void setGame_list(List<BeanGame> game_list) {
        this.game_list = game_list;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getListBanner() {
        return listBanner;
    }

    public void setListBanner(String listBanner) {
        this.listBanner = listBanner;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public JBeanGameDetail.UpBean getUpInfo() {
        return upInfo;
    }

    public void setUpInfo(JBeanGameDetail.UpBean upInfo) {
        this.upInfo = upInfo;
    }
}
