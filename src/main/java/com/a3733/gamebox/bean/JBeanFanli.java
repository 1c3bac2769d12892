/*
 * Defines BeanFanli, a record made mostly of String fields plus an int amount, an int state and a
 * BeanGame reference. buildGameBean is the only method with logic. It makes sure the game
 * reference exists and copies the record's own title and titlepic into that game where the game
 * lacks them, so a caller that reads from the game gets them. Every other member is a plain
 * accessor.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanFanli extends JBeanBase {
    public static class BeanFanli implements Serializable {
        /**
         * An int kept apart from the String sum further down. No code here relates the two or
         * converts between them.
         */
        private int amount;
        private String contact;
        private String createTime;
        private String editorRemark;
        /**
         * Can be null until buildGameBean runs. After that call it is never null.
         */
        private BeanGame game;
        private String gameArea;
        private String gameRoleId;
        private String gameRoleName;
        private String payDate;
        private String rebateContent;
        /**
         * An int code, separate from statusStr and statusColor. Nothing here derives the text or
         * the colour from it, so all three are set independently and can disagree.
         */
        private int state;
        private String statusColor;
        private String statusStr;
        /**
         * Text, not a number. Callers must parse it to do any arithmetic with it.
         */
        private String sum;
        private String title;
        private String titlepic;
        private String userRemark;
        private String xhId;
        private String xiaoHaoNickName;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEditorRemark() {
            return editorRemark;
        }

        public void setEditorRemark(String editorRemark) {
            this.editorRemark = editorRemark;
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

        public String getGameRoleId() {
            return gameRoleId;
        }

        public void setGameRoleId(String gameRoleId) {
            this.gameRoleId = gameRoleId;
        }

        public String getGameRoleName() {
            return gameRoleName;
        }

        public void setGameRoleName(String gameRoleName) {
            this.gameRoleName = gameRoleName;
        }

        public String getPayDate() {
            return payDate;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        public String getRebateContent() {
            return rebateContent;
        }

        public void setRebateContent(String rebateContent) {
            this.rebateContent = rebateContent;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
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

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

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

        public String getUserRemark() {
            return userRemark;
        }

        public void setUserRemark(String userRemark) {
            this.userRemark = userRemark;
        }

        public String getXhId() {
            return xhId;
        }

        public void setXhId(String xhId) {
            this.xhId = xhId;
        }

        public String getXiaoHaoNickName() {
            return xiaoHaoNickName;
        }

        public void setXiaoHaoNickName(String xiaoHaoNickName) {
            this.xiaoHaoNickName = xiaoHaoNickName;
        }

        /**
         * Fills the game from this record without overwriting anything already set. For example,
         * if the game's title is null and its titlepic is "p.png" while the record has title "A"
         * and titlepic "q.png", the game ends with title "A" and keeps "p.png". A second call
         * changes only what is still null.
         */
        public void buildGameBean() {
            // Creates the game when it is missing, so the two checks below and every later caller
            // can dereference it without a null check.
            if (game == null) {
                game = new BeanGame();
            }
            // Only null counts as missing. An empty title already on the game is kept and not
            // replaced. If the record's own title is also null, the game's title stays null.
            if (game.getTitle() == null) {
                game.setTitle(title);
            }
            // The same rule is applied to the picture independently of the title, so one field can
            // be filled while the other is left as it was.
            if (game.getTitlepic() == null) {
                game.setTitlepic(titlepic);
            }
        }
    }
}
