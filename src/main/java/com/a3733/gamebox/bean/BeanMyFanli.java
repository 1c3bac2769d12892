/*
 * Holds one record: an activity title, a card string, a role id, a status int with its display
 * text and colour, rejection and threshold texts, a send string, and two nested holders for game
 * info and role info. Each field is set and read on its own; nothing in the class derives one
 * value from another.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanMyFanli implements Serializable {
    private String activityTitle;
    private String card;
    private GameInfoBean gameInfo;
    private String rejection;
    /**
     * roleId sits beside roleInfo but is not kept in step with it; setting one leaves the other
     * unchanged.
     */
    private String roleId;
    private RoleInfoBean roleInfo;
    private String sendStr;
    /**
     * status, statusStr and statusColor are three separate fields; changing the int does not
     * update the text or colour, so a caller changing status must set all three.
     */
    private int status;
    /**
     * statusColor is kept as raw text; turning it into a colour value, and handling a malformed
     * one, falls to whoever reads it.
     */
    private String statusColor;
    private String statusStr;
    private String thresholdText;

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public GameInfoBean getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(GameInfoBean gameInfo) {
        this.gameInfo = gameInfo;
    }

    public String getRejection() {
        return rejection;
    }

    public void setRejection(String rejection) {
        this.rejection = rejection;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public RoleInfoBean getRoleInfo() {
        return roleInfo;
    }

    public void setRoleInfo(RoleInfoBean roleInfo) {
        this.roleInfo = roleInfo;
    }

    public String getSendStr() {
        return sendStr;
    }

    public void setSendStr(String sendStr) {
        this.sendStr = sendStr;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public void setStatusColor(String statusColor) {
        this.statusColor = statusColor;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getThresholdText() {
        return thresholdText;
    }

    public void setThresholdText(String thresholdText) {
        this.thresholdText = thresholdText;
    }

    /**
     * GameInfoBean carries only a title and a picture string.
     */
    public static class GameInfoBean implements Serializable {
        private String title;
        private String titlepic;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitlepic() {
            return titlepic;
        }

        public void setTitlepic(String titlepic) {
            this.titlepic = titlepic;
        }
    }

    /**
     * RoleInfoBean carries only a name and an area name; getRoleInfo() returns null until it is
     * set.
     */
    public static class RoleInfoBean implements Serializable {
        private String name;
        private String roleAreaName;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRoleAreaName() {
            return roleAreaName;
        }

        public void setRoleAreaName(String roleAreaName) {
            this.roleAreaName = roleAreaName;
        }
    }
}
