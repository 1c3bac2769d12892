/*
 * Holds a display subset of a user: avatar, nickname and the same experience and pay level strings
 * that BeanUser carries. It shares no supertype with BeanUser, so moving values between them means
 * copying each field by hand, and a field added to one is not added to the other. All values are
 * Strings, stored and returned unchanged.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanUserInfo implements Serializable {
    private String avatar;
    /**
     * Color and image values are kept as raw strings, and no format check is made.
     */
    private String expLevelColor;
    private String expLevelName;
    private String nickname;
    /**
     * expLevel and payLevel are Strings, so ordering levels needs parsing. A text compare ranks
     * "10" below "2", because '1' sorts before '2'.
     */
    private String expLevel;
    private String expLevelImg;
    private String payLevel;
    private String payLevelColor;
    private String payLevelImg;
    private String payLevelName;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getExpLevelColor() {
        return expLevelColor;
    }

    public void setExpLevelColor(String expLevelColor) {
        this.expLevelColor = expLevelColor;
    }

    public String getExpLevelName() {
        return expLevelName;
    }

    public void setExpLevelName(String expLevelName) {
        this.expLevelName = expLevelName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getExpLevel() {
        return expLevel;
    }

    public void setExpLevel(String expLevel) {
        this.expLevel = expLevel;
    }

    public String getExpLevelImg() {
        return expLevelImg;
    }

    public void setExpLevelImg(String expLevelImg) {
        this.expLevelImg = expLevelImg;
    }

    public String getPayLevel() {
        return payLevel;
    }

    public void setPayLevel(String payLevel) {
        this.payLevel = payLevel;
    }

    public String getPayLevelColor() {
        return payLevelColor;
    }

    public void setPayLevelColor(String payLevelColor) {
        this.payLevelColor = payLevelColor;
    }

    public String getPayLevelImg() {
        return payLevelImg;
    }

    public void setPayLevelImg(String payLevelImg) {
        this.payLevelImg = payLevelImg;
    }

    public String getPayLevelName() {
        return payLevelName;
    }

    public void setPayLevelName(String payLevelName) {
        this.payLevelName = payLevelName;
    }
}
