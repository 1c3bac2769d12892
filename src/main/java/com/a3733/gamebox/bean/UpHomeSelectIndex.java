/*
 * Holds a list of DataBean entries. Each entry pairs an int viewType with whichever payload it
 * carries: a single BeanGame, a game list, banners, tab actions or an untyped sandbox list, along
 * with header, colour and note strings. The three DataBean constructors build an entry with
 * nothing set, with only viewType, or with viewType and gameList. Every other field keeps its
 * default until its setter is called. Getters return stored list references directly, so changes
 * made through them affect the entry.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class UpHomeSelectIndex implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * actionCode, like viewType, is a plain int that reads 0 when never set.
         */
        private int actionCode;
        private String click_id;
        private List<JBeanIndexIndex.BannerBean> bannerList;
        private BeanGame game;
        private List<BeanGame> gameList;
        private String headerColor;
        private String headerTitle;
        private String id;
        /**
         * isShowBtn starts false. Its accessors are getIsShowBtn and setIsShowBtn, so the property
         * name keeps the is prefix.
         */
        private boolean isShowBtn;
        private String note;
        /**
         * sandboxList is typed List<Object>, so a reader must cast each element to whatever type
         * it expects.
         */
        private List<Object> sandboxList;
        private List<BeanAction> tabActionList;
        private int viewType;

        public String getClick_id() {
            return click_id;
        }

        public void setClick_id(String click_id) {
            this.click_id = click_id;
        }

        /**
         * Java stops supplying a default constructor once any constructor is declared, so this
         * explicit one keeps a no-argument form available next to the other two.
         */
        public DataBean() {
        }

        public DataBean(int viewType) {
            this.viewType = viewType;
        }

        /**
         * Stores the given gameList reference as it is, so later changes to that list show up in
         * this entry.
         */
        public DataBean(int viewType, List<BeanGame> gameList) {
            this.viewType = viewType;
            this.gameList = gameList;
        }

        public int getActionCode() {
            return actionCode;
        }

        public void setActionCode(int actionCode) {
            this.actionCode = actionCode;
        }

        public List<JBeanIndexIndex.BannerBean> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<JBeanIndexIndex.BannerBean> bannerList) {
            this.bannerList = bannerList;
        }

        public BeanGame getGame() {
            return game;
        }

        public void setGame(BeanGame game) {
            this.game = game;
        }

        public List<BeanGame> getGameList() {
            return gameList;
        }

        public void setGameList(List<BeanGame> gameList) {
            this.gameList = gameList;
        }

        public String getHeaderColor() {
            return headerColor;
        }

        public void setHeaderColor(String headerColor) {
            this.headerColor = headerColor;
        }

        public String getHeaderTitle() {
            return headerTitle;
        }

        public void setHeaderTitle(String headerTitle) {
            this.headerTitle = headerTitle;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean getIsShowBtn() {
            return isShowBtn;
        }

        public void setIsShowBtn(boolean isShowBtn) {
            this.isShowBtn = isShowBtn;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public List<Object> getSandboxList() {
            return sandboxList;
        }

        public void setSandboxList(List<Object> sandboxList) {
            this.sandboxList = sandboxList;
        }

        public List<BeanAction> getTabActionList() {
            return tabActionList;
        }

        public void setTabActionList(List<BeanAction> tabActionList) {
            this.tabActionList = tabActionList;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }
    }
}
