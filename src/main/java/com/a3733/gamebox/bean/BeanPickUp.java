/*
 * Holds one item: a nested BeanGame, a list of BeanPlatform icons, an int id, and strings for game
 * area, pay sum, rmb, update time and xhDays. Every accessor only stores or returns its field.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class BeanPickUp implements Serializable {
    private BeanGame game;
    private String gameArea;
    /**
     * paySum, rmb and xhDays are strings even when they hold numbers, so sums or comparisons need
     * parsing and handling of null or non-numeric text.
     */
    private String paySum;
    private List<BeanPlatform> platforms;
    private String rmb;
    private String updateTime;
    private String xhDays;
    /**
     * id is an int defaulting to 0, unlike the string ids in BeanNews and BeanPushAd.
     */
    private int id;

    public BeanGame getGame() {
        return game;
    }

    public void setGame(BeanGame game) {
        this.game = game;
    }

    public String getGameArea() {
        return gameArea;
    }

    public void setGameArea(String gameArea) {
        this.gameArea = gameArea;
    }

    public String getPaySum() {
        return paySum;
    }

    public void setPaySum(String paySum) {
        this.paySum = paySum;
    }

    public List<BeanPlatform> getPlatforms() {
        return platforms;
    }

    public void setPlatforms(List<BeanPlatform> platforms) {
        this.platforms = platforms;
    }

    public String getRmb() {
        return rmb;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getXhDays() {
        return xhDays;
    }

    public void setXhDays(String xhDays) {
        this.xhDays = xhDays;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
