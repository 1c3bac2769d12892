/*
 * Serializable holder of one action's settings: an int actionCode, a run of string ids, text,
 * color, icon and image fields, a float radius and a double scale, and an optional nested
 * BeanGame. Accessors only read and write fields; nothing checks or converts values. No
 * serialVersionUID is declared, so Java serialization computes one from the class shape. Adding,
 * removing or retyping a field therefore makes earlier serialized copies fail to read with
 * InvalidClassException.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanAction implements Serializable {
    /**
     * Numeric fields default to 0 when never set, so an unset value can't be told apart from an
     * explicit 0.
     */
    private int actionCode;
    private String basisId;
    private String bgColor;
    private String bgImgUrl;
    private String cateId;
    private String classId;
    /**
     * The underscored name carries into the accessors getClick_id and setClick_id; rename all
     * three together.
     */
    private String click_id;
    private int detailid;
    private String extraId;
    /**
     * Serializing an action also writes this BeanGame and all it holds; any non-serializable
     * object reachable from it makes writeObject throw NotSerializableException.
     */
    private BeanGame game;
    private String hejiId;
    private String iconLottieZip;
    private String iconUrl;
    /**
     * isFilter and is_guide are ints, not booleans; any value, not just 0 or 1, is stored as
     * given.
     */
    private int isFilter;
    private int is_guide;
    private String name;
    private String nextPageTitle;
    /**
     * radius is a float and scale a double; the setters take the same types, so no widening or
     * rounding happens here.
     */
    private float radius;
    private double scale;
    private String tabId;
    private String text1;
    private String text2;
    private String typeId;
    private String webUrl;

    public int getActionCode() {
        return actionCode;
    }

    public void setActionCode(int actionCode) {
        this.actionCode = actionCode;
    }

    public String getBasisId() {
        return basisId;
    }

    public void setBasisId(String basisId) {
        this.basisId = basisId;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClick_id() {
        return click_id;
    }

    public void setClick_id(String click_id) {
        this.click_id = click_id;
    }

    public int getDetailid() {
        return detailid;
    }

    public void setDetailid(int detailid) {
        this.detailid = detailid;
    }

    public String getExtraId() {
        return extraId;
    }

    public void setExtraId(String extraId) {
        this.extraId = extraId;
    }

    /**
     * Returns the stored reference, so changes made through it show up in this action.
     */
    public BeanGame getGame() {
        return game;
    }

    public void setGame(BeanGame game) {
        this.game = game;
    }

    public String getHejiId() {
        return hejiId;
    }

    public void setHejiId(String hejiId) {
        this.hejiId = hejiId;
    }

    public String getIconLottieZip() {
        return iconLottieZip;
    }

    public void setIconLottieZip(String iconLottieZip) {
        this.iconLottieZip = iconLottieZip;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getIsFilter() {
        return isFilter;
    }

    public void setIsFilter(int isFilter) {
        this.isFilter = isFilter;
    }

    public int getIs_guide() {
        return is_guide;
    }

    public void setIs_guide(int is_guide) {
        this.is_guide = is_guide;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNextPageTitle() {
        return nextPageTitle;
    }

    public void setNextPageTitle(String nextPageTitle) {
        this.nextPageTitle = nextPageTitle;
    }

    public String getBgImgUrl() {
        return bgImgUrl;
    }

    public void setBgImgUrl(String bgImgUrl) {
        this.bgImgUrl = bgImgUrl;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public double getScale() {
        return scale;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public String getText1() {
        return text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public String getText2() {
        return text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
