/*
 * Groups three serializable types for one payload under an outer class that has no fields.
 * DataBean holds the top-level values and lists, BountyTaskBean describes one entry of its
 * bountyTaskList, and BgInfoBean describes its bgInfo. Code reaches a task through
 * getBountyTaskList() and the background through getBgInfo(), and each is null until set. Lists
 * are kept by reference, so a caller that edits a returned list changes the stored one. No
 * accessor validates, copies or derives values.
 */
package com.a3733.gamebox.bean;

import com.a3733.cwbgamebox.bean.BeanSignInList;

import java.io.Serializable;
import java.util.List;

public class BeanWelfareCenter implements Serializable {
    public static class BountyTaskBean implements Serializable {
        private String id;
        /**
         * reward is text, so any amount in it is not parsed or summed here.
         */
        private String reward;
        /**
         * status is an int with no fixed set of values enforced here; any integer is stored.
         */
        private int status;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getReward() {
            return reward;
        }

        public void setReward(String reward) {
            this.reward = reward;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class DataBean implements Serializable {
        /**
         * actionCode and viewType are plain ints with no range check, reading 0 when unset.
         */
        private int actionCode;
        /**
         * bannerList reuses the nested BannerBean type from JBeanIndexIndex, so that class's shape
         * decides what each element holds.
         */
        private List<JBeanIndexIndex.BannerBean> bannerList;
        private BgInfoBean bgInfo;
        private String bottomText;
        private List<BountyTaskBean> bountyTaskList;
        /**
         * card648List, gameList, hotAct, signInList and tabActionList are separate lists. hotAct
         * and tabActionList share the BeanAction element type but are never merged here.
         */
        private List<BeanCard> card648List;
        /**
         * click_id here and click_id in BgInfoBean are independent fields; setting one does not
         * update the other.
         */
        private String click_id;
        private String extractId;
        private List<BeanGame> gameList;
        private String headImg;
        private String headerTitle;
        private List<BeanAction> hotAct;
        private String img_web;
        /**
         * The element type of signInList comes from a different package,
         * com.a3733.cwbgamebox.bean, than the rest of these types.
         */
        private List<BeanSignInList> signInList;
        private List<BeanAction> tabActionList;
        private int viewType;
        /**
         * webUrl and img_web are stored as given, with no URL check.
         */
        private String webUrl;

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

        public BgInfoBean getBgInfo() {
            return bgInfo;
        }

        public void setBgInfo(BgInfoBean bgInfo) {
            this.bgInfo = bgInfo;
        }

        public String getBottomText() {
            return bottomText;
        }

        public void setBottomText(String bottomText) {
            this.bottomText = bottomText;
        }

        public List<BountyTaskBean> getBountyTaskList() {
            return bountyTaskList;
        }

        public void setBountyTaskList(List<BountyTaskBean> bountyTaskList) {
            this.bountyTaskList = bountyTaskList;
        }

        public List<BeanCard> getCard648List() {
            return card648List;
        }

        public void setCard648List(List<BeanCard> card648List) {
            this.card648List = card648List;
        }

        public String getClick_id() {
            return click_id;
        }

        public void setClick_id(String click_id) {
            this.click_id = click_id;
        }

        public String getExtractId() {
            return extractId;
        }

        public void setExtractId(String extractId) {
            this.extractId = extractId;
        }

        public List<BeanGame> getGameList() {
            return gameList;
        }

        public void setGameList(List<BeanGame> gameList) {
            this.gameList = gameList;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getHeaderTitle() {
            return headerTitle;
        }

        public void setHeaderTitle(String headerTitle) {
            this.headerTitle = headerTitle;
        }

        public List<BeanAction> getHotAct() {
            return hotAct;
        }

        public void setHotAct(List<BeanAction> hotAct) {
            this.hotAct = hotAct;
        }

        public String getImg_web() {
            return img_web;
        }

        public void setImg_web(String img_web) {
            this.img_web = img_web;
        }

        public List<BeanSignInList> getSignInList() {
            return signInList;
        }

        public void setSignInList(List<BeanSignInList> signInList) {
            this.signInList = signInList;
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

        public String getWebUrl() {
            return webUrl;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }
    }

    public static class BgInfoBean implements Serializable {
        /**
         * bg_img is kept as raw text with no format check.
         */
        private String bg_img;
        private String click_id;
        /**
         * isShowUser defaults to false until setShowUser runs.
         */
        private boolean isShowUser;
        /**
         * proportion is a float with no range check, so zero or negative values pass through; it
         * reads 0.0 when unset.
         */
        private float proportion;

        public String getBg_img() {
            return bg_img;
        }

        public void setBg_img(String bg_img) {
            this.bg_img = bg_img;
        }

        public String getClick_id() {
            return click_id;
        }

        public void setClick_id(String click_id) {
            this.click_id = click_id;
        }

        /**
         * These accessors follow the JavaBeans boolean form, so the property is named showUser
         * while the field is isShowUser; code matching by field name sees isShowUser.
         */
        public boolean isShowUser() {
            return isShowUser;
        }

        public void setShowUser(boolean showUser) {
            isShowUser = showUser;
        }

        public float getProportion() {
            return proportion;
        }

        public void setProportion(float proportion) {
            this.proportion = proportion;
        }
    }
}
