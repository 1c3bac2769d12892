/*
 * Serializable record of String fields (ids, money, reachMoney, expireTime, title, packageName,
 * xhName), an int type, a boolean getStatus, and a nested ActionBean with extra and type strings.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanCoupon implements Serializable {
    private ActionBean action;
    private String expireTime;
    private String gameId;
    private String id;
    /**
     * money and reachMoney are Strings; compare them only after parsing, since text order differs
     * from numeric order ("9" sorts after "10").
     */
    private String money;
    private String packageName;
    private String reachMoney;
    private String title;
    /**
     * This type is an int, while ActionBean.type is a String; the two are separate values.
     */
    private int type;
    private String xhName;
    /**
     * A boolean field named getStatus yields the accessor isGetStatus, not getGetStatus.
     */
    private boolean getStatus;

    /**
     * Returns null when no action was set.
     */
    public ActionBean getAction() {
        return action;
    }

    public void setAction(ActionBean action) {
        this.action = action;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getReachMoney() {
        return reachMoney;
    }

    public void setReachMoney(String reachMoney) {
        this.reachMoney = reachMoney;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getXhName() {
        return xhName;
    }

    public void setXhName(String xhName) {
        this.xhName = xhName;
    }

    public boolean isGetStatus() {
        return getStatus;
    }

    public void setGetStatus(boolean getStatus) {
        this.getStatus = getStatus;
    }

    /**
     * Being static nested, an ActionBean needs no enclosing BeanCoupon and can be serialized
     * alone; it is also written out with each coupon that holds it.
     */
    public static class ActionBean implements Serializable {
        private String extra;
        private String type;

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
