/*
 * Holds a goodsName string and a type string; type is text rather than an int code, and both read
 * null until set.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanReceiveWelfare implements Serializable {
    private String goodsName;
    private String type;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
