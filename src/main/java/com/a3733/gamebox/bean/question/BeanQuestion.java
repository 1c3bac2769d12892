/*
 * Serializable question record linking question text, its game and its answers, plus two flags; it
 * only stores values and checks nothing.
 */
package com.a3733.gamebox.bean.question;

import com.a3733.gamebox.bean.BeanGame;

import java.io.Serializable;

public class BeanQuestion implements Serializable {
    /**
     * Null until set; callers reading answers must check it.
     */
    private BeanAnswer answer;
    private String content;
    /**
     * game and gameId are set separately and nothing here keeps them in step, so either may be
     * missing or the two may differ.
     */
    private BeanGame game;
    private int gameId;
    private int id;
    /**
     * Both flags default to false when never set.
     */
    private boolean local;
    private boolean self;

    public BeanAnswer getAnswer() {
        return answer;
    }

    public void setAnswer(BeanAnswer answer) {
        this.answer = answer;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public BeanGame getGame() {
        return game;
    }

    public void setGame(BeanGame game) {
        this.game = game;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isLocal() {
        return local;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }
}
