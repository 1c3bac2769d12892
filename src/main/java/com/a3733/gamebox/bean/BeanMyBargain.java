/*
 * Holds one item with title strings, a picture, a game area, a trade id and status, a list of
 * BeanBargain entries and an OrderBean that carries only an order id. Every accessor stores or
 * returns its field as given, with no link enforced between fields.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class BeanMyBargain implements Serializable {
    private String gameArea;
    private List<BeanBargain> list;
    private String mainTitle;
    /**
     * order is null until set, so a chain such as getOrder().getOrderId() needs a null check
     * first.
     */
    private OrderBean order;
    private String subtitle;
    private String title;
    private String titlePic;
    /**
     * tradeId and xhId are strings, so they keep any leading zeros and compare by text.
     */
    private String tradeId;
    /**
     * tradeStatus is a primitive int, so an unset status reads as 0 and looks like a real value;
     * the class defines no named states.
     */
    private int tradeStatus;
    private String xhId;

    public String getGameArea() {
        return gameArea;
    }

    public void setGameArea(String gameArea) {
        this.gameArea = gameArea;
    }

    public List<BeanBargain> getList() {
        return list;
    }

    public void setList(List<BeanBargain> list) {
        this.list = list;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitlePic() {
        return titlePic;
    }

    public void setTitlePic(String titlePic) {
        this.titlePic = titlePic;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public int getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(int tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public String getXhId() {
        return xhId;
    }

    public void setXhId(String xhId) {
        this.xhId = xhId;
    }

    public static class OrderBean implements Serializable {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }
}
