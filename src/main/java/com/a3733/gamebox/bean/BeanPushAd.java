/*
 * Holds one entry with an int action and strings for game, id, title, three tui fields, URL and
 * description, each stored and returned without checks.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanPushAd implements Serializable {
    /**
     * action is a bare int with no constants here; an unset value reads as 0.
     */
    private int action;
    /**
     * game is a plain string here, not a BeanGame object as in BeanNews and BeanPickUp.
     */
    private String game;
    private String id;
    private String title;
    /**
     * tuiCate, tuiType and tuiTypeId are set independently; nothing ensures the id matches the
     * type.
     */
    private String tuiCate;
    private String tuiType;
    private String tuiTypeId;
    private String url;
    private String desc;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }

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

    public String getTuiCate() {
        return tuiCate;
    }

    public void setTuiCate(String tuiCate) {
        this.tuiCate = tuiCate;
    }

    public String getTuiType() {
        return tuiType;
    }

    public void setTuiType(String tuiType) {
        this.tuiType = tuiType;
    }

    public String getTuiTypeId() {
        return tuiTypeId;
    }

    public void setTuiTypeId(String tuiTypeId) {
        this.tuiTypeId = tuiTypeId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
