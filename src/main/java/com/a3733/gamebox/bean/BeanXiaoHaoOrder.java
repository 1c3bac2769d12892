/*
 * Holds one order record as plain mutable state. Each private field is read and written through a
 * matching getter and setter, with no validation or conversion. Money and identifiers are kept as
 * strings, timestamps as longs and the status as an int, so any parsing or formatting is left to
 * callers. The class implements Serializable, so instances can go through Java serialization.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class BeanXiaoHaoOrder implements Serializable {
    /**
     * Defaults to 0 until set, like the other numeric fields; no range is enforced on it.
     */
    private int countdown;
    private long createTime;
    private BeanGame game;
    private String gameArea;
    private String orderId;
    private String payModeStr;
    private long payTime;
    /**
     * Stored as given; getPlatforms returns this same list reference, so changes made through it
     * alter the bean.
     */
    private List<BeanPlatform> platforms;
    private String recycleId;
    /**
     * The amount is kept as text, so no rounding or numeric check happens here.
     */
    private String rmb;
    /**
     * The raw status code is kept beside statusInfo; the two are set independently, and nothing
     * here keeps them consistent.
     */
    private int status;
    private BeanStatus statusInfo;
    private String tradeNo;
    private BeanTradeSnapShot tradeSnapshot;
    /**
     * Here xhId is a String, while the trade bean holds its xhId as an int, so moving a value
     * between them needs conversion.
     */
    private String xhId;

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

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

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayModeStr() {
        return payModeStr;
    }

    public void setPayModeStr(String payModeStr) {
        this.payModeStr = payModeStr;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public List<BeanPlatform> getPlatforms() {
        return platforms;
    }

    public void setPlatforms(List<BeanPlatform> platforms) {
        this.platforms = platforms;
    }

    public String getRecycleId() {
        return recycleId;
    }

    public void setRecycleId(String recycleId) {
        this.recycleId = recycleId;
    }

    public String getRmb() {
        return rmb;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public BeanStatus getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(BeanStatus statusInfo) {
        this.statusInfo = statusInfo;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public BeanTradeSnapShot getTradeSnapshot() {
        return tradeSnapshot;
    }

    public void setTradeSnapshot(BeanTradeSnapShot tradeSnapshot) {
        this.tradeSnapshot = tradeSnapshot;
    }

    public String getXhId() {
        return xhId;
    }

    public void setXhId(String xhId) {
        this.xhId = xhId;
    }
}
