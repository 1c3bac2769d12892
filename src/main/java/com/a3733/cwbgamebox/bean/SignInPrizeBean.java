/*
 * Holds one sign-in prize entry: day, id, img, info and button_text strings with an int status,
 * plus a parallel VIP set of vip_button_text, vip_other_prize and vip_status. It has no logic
 * beyond getters and setters.
 */
package com.a3733.cwbgamebox.bean;

import java.io.Serializable;

public class SignInPrizeBean implements Serializable {
    private String button_text;
    private String day;
    private String id;
    private String img;
    private String info;
    /**
     * A primitive int, so a status that was never set reads as 0 and cannot be told apart from an
     * explicit 0; the strings read as null instead.
     */
    private int status;
    private String vip_button_text;
    /**
     * vip_other_prize and vip_status are also primitive ints, so both default to 0 when absent.
     */
    private int vip_other_prize;
    private int vip_status;

    public String getButton_text() {
        return button_text;
    }

    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getVip_button_text() {
        return vip_button_text;
    }

    public void setVip_button_text(String vip_button_text) {
        this.vip_button_text = vip_button_text;
    }

    public int getVip_other_prize() {
        return vip_other_prize;
    }

    public void setVip_other_prize(int vip_other_prize) {
        this.vip_other_prize = vip_other_prize;
    }

    public int getVip_status() {
        return vip_status;
    }

    public void setVip_status(int vip_status) {
        this.vip_status = vip_status;
    }
}
