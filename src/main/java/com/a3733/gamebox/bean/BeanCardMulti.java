/*
 * Serializable wrapper pairing a list of BeanCard with an int itemType and a String type.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class BeanCardMulti implements Serializable {
    /**
     * Starts null; the setter keeps the caller's list by reference, and the getter returns that
     * same list, with no copy made.
     */
    private List<BeanCard> cardList;
    private int itemType;
    private String type;

    public List<BeanCard> getCardList() {
        return cardList;
    }

    public void setCardList(List<BeanCard> cardList) {
        this.cardList = cardList;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
