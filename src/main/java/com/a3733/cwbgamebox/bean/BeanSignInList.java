/*
 * Describes one entry: a click id, a description, and a game's class id, id, subtitle, title and
 * title picture. Every field is a String, including game_id and game_classid, so numeric handling
 * needs parsing.
 */
package com.a3733.cwbgamebox.bean;

import java.io.Serializable;

/**
 * All seven fields start null, and the getters return null for any the source left out, so text
 * views filled from them need a fallback.
 */
public class BeanSignInList implements Serializable {
    private String click_id;
    private String desc;
    private String game_classid;
    private String game_id;
    private String game_subtitle;
    private String game_title;
    private String game_titlepic;

    public String getClick_id() {
        return click_id;
    }

    public void setClick_id(String click_id) {
        this.click_id = click_id;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getGame_classid() {
        return game_classid;
    }

    public void setGame_classid(String game_classid) {
        this.game_classid = game_classid;
    }

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getGame_subtitle() {
        return game_subtitle;
    }

    public void setGame_subtitle(String game_subtitle) {
        this.game_subtitle = game_subtitle;
    }

    public String getGame_title() {
        return game_title;
    }

    public void setGame_title(String game_title) {
        this.game_title = game_title;
    }

    public String getGame_titlepic() {
        return game_titlepic;
    }

    public void setGame_titlepic(String game_titlepic) {
        this.game_titlepic = game_titlepic;
    }
}
