/*
 * Nests a DataBean whose list holds BeanClosedBeta entries. The outer data field has both a getter
 * and a setter. Both nested classes expose getters only, so no code here assigns their fields.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

/** The closed-beta recruitments (api/internal_test/getList): each a game, its text, and whether the user has joined. */
public class JBeanClosedBeta extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null unless it is filled. It has no setter, and an empty list and a null list are
         * different states for callers.
         */
        private List<BeanClosedBeta> list;

        public List<BeanClosedBeta> getList() {
            return list;
        }
    }

    public static class BeanClosedBeta implements Serializable {
        private String id;
        private String title;
        private String desc;
        /** 0 not joined, 1 joined. */
        private int status;
        /**
         * A primitive int that reads 0 when it is absent. It is taken as given and not counted
         * from anything in this class.
         */
        private int join_num;
        /**
         * May be null, so a caller that reads the game's title or picture through it has to check
         * for null first.
         */
        private BeanGame game;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public int getStatus() {
            return status;
        }

        public int getJoin_num() {
            return join_num;
        }

        public BeanGame getGame() {
            return game;
        }
    }
}
