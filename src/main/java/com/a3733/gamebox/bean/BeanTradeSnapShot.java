/*
 * Holds a snapshot of a trade as four strings plus an int tradeId, with accessors that store and
 * return values unchanged.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanTradeSnapShot implements Serializable {
    private String gameArea;
    /**
     * price stays a String, so any arithmetic on it needs parsing by the caller, and secret is
     * returned exactly as stored, without masking.
     */
    private String price;
    private String secret;
    private String title;
    private int tradeId;

    public String getGameArea() {
        return gameArea;
    }

    public void setGameArea(String gameArea) {
        this.gameArea = gameArea;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTradeId() {
        return tradeId;
    }

    public void setTradeId(int tradeId) {
        this.tradeId = tradeId;
    }
}
