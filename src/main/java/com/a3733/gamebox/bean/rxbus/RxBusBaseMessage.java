/*
 * Pairs an int code with an untyped payload fixed at construction, as no setters exist; receivers
 * cast the payload themselves.
 */
package com.a3733.gamebox.bean.rxbus;

public class RxBusBaseMessage {

    private int code;
    private Object object;

    public RxBusBaseMessage(int code, Object object) {
        this.code = code;
        this.object = object;
    }

    public int getCode() {
        return code;
    }

    public Object getObject() {
        return object;
    }
}
