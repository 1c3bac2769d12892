/*
 * Models a list of sections, each a DataBean carrying its own id, header title, viewType and
 * actionCode plus separate lists of banners, categories, games and heji entries. Both classes are
 * mutable Serializable holders: setters store the given reference and getters hand it back, so no
 * list is copied and a caller's later changes show through. Which lists a section fills is not
 * decided here, and unset lists stay null.
 */
package com.a3733.gamebox.bean;

import com.a3733.gamebox.bean.homepage.BeanHomeCollect;

import java.io.Serializable;
import java.util.List;

public class BeanGameLibraryIndex implements Serializable {
    /**
     * Null until setData is called; an empty list means there are no sections.
     */
    private List<DataBean> data;
    private String msg;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One section; being static, it can be built without an outer instance.
     */
    public static class DataBean implements Serializable {
        private int actionCode;
        private List<JBeanIndexIndex.BannerBean> bannerList;
        private List<BeanGameCate> cateList;
        private List<BeanGame> gameList;
        private String headerTitle;
        private List<BeanHomeCollect> hejiList;
        private String id;
        /**
         * Like actionCode, an int that reads 0 until set, so 0 cannot be told apart from a missing
         * value here.
         */
        private int viewType;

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

        public List<BeanGameCate> getCateList() {
            return cateList;
        }

        public void setCateList(List<BeanGameCate> cateList) {
            this.cateList = cateList;
        }

        public List<BeanGame> getGameList() {
            return gameList;
        }

        public void setGameList(List<BeanGame> gameList) {
            this.gameList = gameList;
        }

        public String getHeaderTitle() {
            return headerTitle;
        }

        public void setHeaderTitle(String headerTitle) {
            this.headerTitle = headerTitle;
        }

        public List<BeanHomeCollect> getHejiList() {
            return hejiList;
        }

        public void setHejiList(List<BeanHomeCollect> hejiList) {
            this.hejiList = hejiList;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }
    }
}
