/*
 * Holds extra identity fields for a user: an int authStatus, birthday, idCard, an int isAdult, qq,
 * realName and an int sex, each stored and returned unchanged.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanUserEx implements Serializable {
    private int authStatus;
    private String birthday;
    /**
     * idCard is returned as stored, with no masking or format check.
     */
    private String idCard;
    /**
     * isAdult is kept apart from birthday. Nothing here derives one from the other, so the two can
     * disagree if set separately.
     */
    private int isAdult;
    private String qq;
    private String realName;
    private int sex;

    public int getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(int authStatus) {
        this.authStatus = authStatus;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public int getIsAdult() {
        return isAdult;
    }

    public void setIsAdult(int isAdult) {
        this.isAdult = isAdult;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
