/*
 * Serializable record that can hold many kinds of content. It has three lists of
 * JBeanIndexIndex.BannerBean, one BeanHomeCollect and a list of them, one BeanGame and a list of
 * them, a BeanHomeGameCate, a list of BeanHomeFoot, a list of player entries, and header, text and
 * url strings. An int viewType sits alongside them. Nothing here enforces which fields are filled
 * for a given viewType. Accessors store and return references without copying. CommonBaseHolder's
 * more-button hooks receive items of this type.
 */
package com.a3733.gamebox.bean;

import com.a3733.gamebox.bean.homepage.BeanHomeCollect;
import com.a3733.gamebox.bean.homepage.BeanHomeFoot;
import com.a3733.gamebox.bean.homepage.BeanHomeGameCate;

import java.io.Serializable;
import java.util.List;

public class BeanCommon implements Serializable {
    /**
     * activityList, adBannerList and bannerList share one element type, so the compiler can't
     * catch one being passed for another.
     */
    private List<JBeanIndexIndex.BannerBean> activityList;
    private List<JBeanIndexIndex.BannerBean> adBannerList;
    private List<JBeanIndexIndex.BannerBean> bannerList;
    /**
     * collect holds one BeanHomeCollect and collectList many; they are kept apart, and neither is
     * filled from the other.
     */
    private BeanHomeCollect collect;
    private List<BeanHomeCollect> collectList;
    /**
     * count is an int stored as given; nothing ties it to the size of any list here.
     */
    private int count;
    private String extraId;
    private List<BeanHomeFoot> footList;
    /**
     * game and gameList are likewise independent; the single game is not added to the list.
     */
    private BeanGame game;
    private BeanHomeGameCate gameCate;
    private List<BeanGame> gameList;
    private String headerColor;
    private String headerTitle;
    /**
     * The element type is a class nested three levels deep in JBeanPlayerRecommendList; field and
     * accessors keep the underscored name player_spread_list.
     */
    private List<JBeanPlayerRecommendList.DataBean.DataList> player_spread_list;
    /**
     * rebate is a String, not a number.
     */
    private String rebate;
    /**
     * scale reads 0.0 when unset.
     */
    private double scale;
    private String subTitle;
    private String tabAction;
    private String text1;
    private String thumb;
    private String url;
    /**
     * Defaults to 0, so an item whose type was never set reads as type 0.
     */
    private int viewType;

    /**
     * List getters return the stored list itself, or null if it was never set, so callers that
     * loop over it must check for null.
     */
    public List<JBeanIndexIndex.BannerBean> getActivityList() {
        return activityList;
    }

    /**
     * List setters keep the passed list by reference, so later changes the caller makes to it show
     * up here.
     */
    public void setActivityList(List<JBeanIndexIndex.BannerBean> activityList) {
        this.activityList = activityList;
    }

    public List<JBeanIndexIndex.BannerBean> getAdBannerList() {
        return adBannerList;
    }

    public void setAdBannerList(List<JBeanIndexIndex.BannerBean> adBannerList) {
        this.adBannerList = adBannerList;
    }

    public List<JBeanIndexIndex.BannerBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<JBeanIndexIndex.BannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    public BeanHomeCollect getCollect() {
        return collect;
    }

    public void setCollect(BeanHomeCollect collect) {
        this.collect = collect;
    }

    public List<BeanHomeCollect> getCollectList() {
        return collectList;
    }

    public void setCollectList(List<BeanHomeCollect> collectList) {
        this.collectList = collectList;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getExtraId() {
        return extraId;
    }

    public void setExtraId(String extraId) {
        this.extraId = extraId;
    }

    public List<BeanHomeFoot> getFootList() {
        return footList;
    }

    public void setFootList(List<BeanHomeFoot> footList) {
        this.footList = footList;
    }

    public BeanGame getGame() {
        return game;
    }

    public void setGame(BeanGame game) {
        this.game = game;
    }

    public BeanHomeGameCate getGameCate() {
        return gameCate;
    }

    public void setGameCate(BeanHomeGameCate gameCate) {
        this.gameCate = gameCate;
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

    public List<JBeanPlayerRecommendList.DataBean.DataList> getPlayer_spread_list() {
        return player_spread_list;
    }

    public void setPlayer_spread_list(List<JBeanPlayerRecommendList.DataBean.DataList> player_spread_list) {
        this.player_spread_list = player_spread_list;
    }

    public String getRebate() {
        return rebate;
    }

    public void setRebate(String rebate) {
        this.rebate = rebate;
    }

    public double getScale() {
        return scale;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTabAction() {
        return tabAction;
    }

    public void setTabAction(String tabAction) {
        this.tabAction = tabAction;
    }

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
