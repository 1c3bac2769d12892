/*
 * Wraps one BeanGame reference behind a getter and setter; the game stays null until it is set.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class ComprehensiveBean implements Serializable {
    private BeanGame game;

    public BeanGame getGame() {
        return game;
    }

    public void setGame(BeanGame game) {
        this.game = game;
    }
}
