package com.a3733.gamebox.bean;

import java.io.Serializable;

public class PropExchangeData implements Serializable {
    private String gameInfo;
    private boolean select;

    public String getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(String gameInfo) {
        this.gameInfo = gameInfo;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
