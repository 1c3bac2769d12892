package com.a3733.cwbgamebox.bean;

import java.io.Serializable;

public class BeanSignInList implements Serializable {
    private String game_id;

    public String getGame_id() {
        return game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }
}
