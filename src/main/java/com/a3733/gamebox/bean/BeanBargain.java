/*
 * Serializable record with an int amount and status, a string id, a BeanUser, and two boolean
 * flags, appoint and show, that default to false.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanBargain implements Serializable {
    private int amount;
    private String id;
    private int status;
    /**
     * The BeanUser is written out with this object, so its class must be Serializable too.
     */
    private BeanUser user;
    private boolean appoint;
    private boolean show;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public BeanUser getUser() {
        return user;
    }

    public void setUser(BeanUser user) {
        this.user = user;
    }

    /**
     * The boolean getters use the is-prefix, so the properties read as appoint and show.
     */
    public boolean isAppoint() {
        return appoint;
    }

    public void setAppoint(boolean appoint) {
        this.appoint = appoint;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
