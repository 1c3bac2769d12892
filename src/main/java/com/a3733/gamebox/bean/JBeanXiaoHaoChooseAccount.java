/*
 * Holds the data payload of a XiaoHao account choice response as a three-level tree. DataBean
 * carries a list of XiaoHaoAccountBean entries plus a text string, and each entry may carry one
 * RoleInfoBean. Every class is a plain holder: setters store the given value unchanged and getters
 * return that same reference, with no checks or copies. A null list, an empty list or a null
 * roleInfo therefore passes through exactly as given.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanXiaoHaoChooseAccount extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The nested types implement Serializable, so a DataBean can go through Java serialization
     * only if the runtime type of every non-null field is serializable too. That holds for String,
     * these nested beans and a list such as ArrayList.
     */
    public static class DataBean implements Serializable {
        private List<DataBean.XiaoHaoAccountBean> list;
        private String text;

        public List<DataBean.XiaoHaoAccountBean> getList() {
            return list;
        }

        public void setList(List<DataBean.XiaoHaoAccountBean> list) {
            this.list = list;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public static class XiaoHaoAccountBean implements Serializable {
            /**
             * This bean has two identifiers. id is an int that reads 0 when never set, while xhId
             * is a String that reads null; neither setter relates the two or checks either one.
             */
            private int id;
            private String nickname;
            /**
             * Null when no role data was set, so callers must check it before reading any role
             * field.
             */
            private DataBean.XiaoHaoAccountBean.RoleInfoBean roleInfo;
            private String xhId;
            private String bounds;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public DataBean.XiaoHaoAccountBean.RoleInfoBean getRoleInfo() {
                return roleInfo;
            }

            public void setRoleInfo(DataBean.XiaoHaoAccountBean.RoleInfoBean roleInfo) {
                this.roleInfo = roleInfo;
            }

            public String getXhId() {
                return xhId;
            }

            public void setXhId(String xhId) {
                this.xhId = xhId;
            }

            public String getBounds() {
                return bounds;
            }

            public void setBounds(String bounds) {
                this.bounds = bounds;
            }

            public static class RoleInfoBean implements Serializable {
                /**
                 * All three role fields are Strings, so roleLevel is kept as text and must be
                 * parsed before any numeric comparison.
                 */
                private String roleAreaName;
                private String roleLevel;
                private String roleName;

                public String getRoleAreaName() {
                    return roleAreaName;
                }

                public void setRoleAreaName(String roleAreaName) {
                    this.roleAreaName = roleAreaName;
                }

                public String getRoleLevel() {
                    return roleLevel;
                }

                public void setRoleLevel(String roleLevel) {
                    this.roleLevel = roleLevel;
                }

                public String getRoleName() {
                    return roleName;
                }

                public void setRoleName(String roleName) {
                    this.roleName = roleName;
                }
            }
        }
    }
}
