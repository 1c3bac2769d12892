/*
 * Serializable account state: id, token, VIP flag, end time, play time and system time. The full
 * constructor fills all six; the empty one leaves nulls, false and zeros.
 */
package com.a3733.lib_hmycloud.bean;

import java.io.Serializable;

public class UserInfo implements Serializable {

    private String userId;
    private String token;
    private boolean vip;
    private long endTime;
    private int playTime;
    private long systemTime;

    public UserInfo() {
    }

    public UserInfo(String userId, String token, boolean vip, long endTime, int playTime, long systemTime) {
        this.userId = userId;
        this.token = token;
        this.vip = vip;
        this.endTime = endTime;
        this.playTime = playTime;
        this.systemTime = systemTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public boolean isVip() {
        return vip;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public long getSystemTime() {
        return systemTime;
    }

    /**
     * Writes the same vip flag that isVip reads.
     */
    public void setSvipUser(boolean svipUser) {
        this.vip = svipUser;
    }

    /**
     * Returns the same systemTime as getSystemTime.
     */
    public long getSystemDate() {
        return systemTime;
    }

    /**
     * Returns the same endTime as getEndTime.
     */
    public long getUserSvipMaturityDate() {
        return endTime;
    }
}
