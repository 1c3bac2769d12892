/*
 * Pairs one BeanGame with a select flag in a Serializable object. The flag starts false and
 * changes only through setSelect.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class PropExchangeData implements Serializable {
    private BeanGame gameInfo;
    private boolean select;

    public BeanGame getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(BeanGame gameInfo) {
        this.gameInfo = gameInfo;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
