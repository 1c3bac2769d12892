/*
 * Holds a response whose data object carries a list of entries, and each entry combines text
 * fields (content, create_time, reason), two ints (id, status) and nested BeanGame and BeanUser
 * objects. Callers read it by going getData(), then getList(), then each entry's getters, and
 * every level can be null until its setter runs, so each step needs its own null check. The nested
 * classes implement Serializable, so Java serialization of an entry also needs its BeanGame and
 * BeanUser fields to be serializable.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanPlayerRecommendList extends JBeanBase {
    /**
     * Null until setData runs, and getData hands back the same reference that was stored, not a
     * copy.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * setList stores the caller's list reference without copying it, so later changes to that
         * list show up here.
         */
        private List<DataBean.DataList> list;

        public List<DataBean.DataList> getList() {
            return list;
        }

        public void setList(List<DataBean.DataList> list) {
            this.list = list;
        }

        public static class DataList implements Serializable {
            private String content;
            private String create_time;
            private BeanGame game;
            /**
             * id and status are primitive ints, so an entry that was never filled in reads 0
             * rather than null, and create_time stays a raw String with no parsing here.
             */
            private int id;
            private String reason;
            private int status;
            private BeanUser user;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public BeanGame getGame() {
                return game;
            }

            public void setGame(BeanGame game) {
                this.game = game;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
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
        }
    }
}
