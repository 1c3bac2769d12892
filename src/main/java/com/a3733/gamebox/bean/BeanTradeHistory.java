/*
 * Keeps four strings for one history row, avatar, nickname, rmb and updateTime, each set and read
 * as given.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanTradeHistory implements Serializable {
    private String avatar;
    private String nickname;
    /**
     * rmb and updateTime are kept as text, so no number or date parsing, rounding or format check
     * happens here.
     */
    private String rmb;
    private String updateTime;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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
}
