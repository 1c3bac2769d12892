/*
 * Carries one trade listing as mutable fields behind getters and setters, plus a nested
 * ImageInfoBean for image size. Nothing is computed or validated: values come out exactly as they
 * went in. Reference fields such as game, images, platforms and imageInfo are returned as the same
 * objects that were stored, so changes made through a returned list alter this bean. Both the
 * outer and the nested class implement Serializable.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class BeanXiaoHaoTrade implements Serializable {
    private BeanGame game;
    private String gameArea;
    /**
     * goldNum, goldNumNormal and goldNumVip are three independent ints; nothing here derives one
     * from another or keeps them in step.
     */
    private int goldNum;
    private int goldNumNormal;
    private int goldNumVip;
    private int id;
    /**
     * Null until setImageInfo is called, so reading getImageInfo().getWidth() needs a null check
     * first.
     */
    private ImageInfoBean imageInfo;
    /**
     * The images list is stored and returned unchanged; a null list and an empty list are
     * different states here.
     */
    private List<String> images;
    /**
     * The pay sum is text, while price is a float, so comparing the two needs parsing first.
     */
    private String paySum;
    private long payTime;
    private List<BeanPlatform> platforms;
    /**
     * A float cannot hold every decimal exactly; 0.1, for example, is stored as an approximation,
     * which matters when the price is summed or compared for equality.
     */
    private float price;
    private String sellerId;
    /**
     * showDays is an int count and showTime a long; nothing here derives one from the other.
     */
    private int showDays;
    private long showTime;
    private int specifyMemId;
    private int status;
    private String title;
    private String videoUrl;
    private int viewType;
    /**
     * xhDays is text while xhId below is an int, so a day count must be parsed before any
     * arithmetic.
     */
    private String xhDays;
    private int xhId;

    public String getSellerId() {
        return sellerId;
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

    public int getGoldNum() {
        return goldNum;
    }

    public void setGoldNum(int goldNum) {
        this.goldNum = goldNum;
    }

    public int getGoldNumNormal() {
        return goldNumNormal;
    }

    public void setGoldNumNormal(int goldNumNormal) {
        this.goldNumNormal = goldNumNormal;
    }

    public int getGoldNumVip() {
        return goldNumVip;
    }

    public void setGoldNumVip(int goldNumVip) {
        this.goldNumVip = goldNumVip;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ImageInfoBean getImageInfo() {
        return imageInfo;
    }

    public void setImageInfo(ImageInfoBean imageInfo) {
        this.imageInfo = imageInfo;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getPaySum() {
        return paySum;
    }

    public void setPaySum(String paySum) {
        this.paySum = paySum;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public List<BeanPlatform> getPlatforms() {
        return platforms;
    }

    public void setPlatforms(List<BeanPlatform> platforms) {
        this.platforms = platforms;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getShowDays() {
        return showDays;
    }

    public void setShowDays(int showDays) {
        this.showDays = showDays;
    }

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public int getSpecifyMemId() {
        return specifyMemId;
    }

    public void setSpecifyMemId(int specifyMemId) {
        this.specifyMemId = specifyMemId;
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

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getXhDays() {
        return xhDays;
    }

    public void setXhDays(String xhDays) {
        this.xhDays = xhDays;
    }

    public int getXhId() {
        return xhId;
    }

    public void setXhId(int xhId) {
        this.xhId = xhId;
    }

    /**
     * Holds an image's width and height as ints that default to 0, so a caller computing a ratio
     * from them must guard against a zero height.
     */
    public static class ImageInfoBean implements Serializable {
        private int height;
        private int width;

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
