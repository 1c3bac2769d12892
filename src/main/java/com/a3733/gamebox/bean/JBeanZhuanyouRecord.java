/*
 * Holds the data payload of a Zhuanyou record list response: DataBean wraps a list of ListBean
 * records. Each record holds contact and role strings, a BeanGame, a BeanStatus and one nested
 * RuleBean. The tree runs three levels deep, from data to list to rule. Every level is a plain
 * holder whose setters store values unchanged, so a null game, status or rule passes through and
 * has to be checked where it is read.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanZhuanyouRecord extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One record per entry. Setters accept any value, including null strings, and do no
         * trimming.
         */
        public static class ListBean implements Serializable {
            private String contact;
            private String editorRemark;
            private BeanGame game;
            private String gameArea;
            /**
             * gameRoleId is a String while id is an int, so role IDs are kept as text and leading
             * zeros such as "007" survive unchanged.
             */
            private String gameRoleId;
            private String gameRoleName;
            private int id;
            /**
             * Null when no rule was set; check it before calling getZyd or getContent through
             * getRule.
             */
            private DataBean.ListBean.RuleBean rule;
            /**
             * status is a BeanStatus object rather than an int code as in the XiaoHao beans, and
             * BeanStatus must be serializable for a record with a status to serialize.
             */
            private BeanStatus status;
            private String username;

            public String getContact() {
                return contact;
            }

            public void setContact(String contact) {
                this.contact = contact;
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

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public DataBean.ListBean.RuleBean getRule() {
                return rule;
            }

            public void setRule(DataBean.ListBean.RuleBean rule) {
                this.rule = rule;
            }

            public BeanStatus getStatus() {
                return status;
            }

            public void setStatus(BeanStatus status) {
                this.status = status;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            /**
             * Holds one rule's text, an rmbStr string and an int zyd. zyd reads 0 when unset, and
             * since rmbStr is text, no arithmetic links the two here.
             */
            public static class RuleBean implements Serializable {
                private String content;
                private String rmbStr;
                private int zyd;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getRmbStr() {
                    return rmbStr;
                }

                public void setRmbStr(String rmbStr) {
                    this.rmbStr = rmbStr;
                }

                public int getZyd() {
                    return zyd;
                }

                public void setZyd(int zyd) {
                    this.zyd = zyd;
                }
            }
        }
    }
}
