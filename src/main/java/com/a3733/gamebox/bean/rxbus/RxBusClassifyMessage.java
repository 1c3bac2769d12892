/*
 * Carries one string id fixed at construction; with no setter it cannot change afterwards.
 */
package com.a3733.gamebox.bean.rxbus;

public class RxBusClassifyMessage {

    private String classifyId;

    public RxBusClassifyMessage(String classifyId) {
        this.classifyId = classifyId;
    }

    public String getClassifyId() {
        return classifyId;
    }
}
