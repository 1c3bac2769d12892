package com.a3733.gamebox.bean;

import java.io.Serializable;

public class ComprehensiveBean implements Serializable {
    private String game;

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }
}
