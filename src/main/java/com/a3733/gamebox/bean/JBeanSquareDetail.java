package com.a3733.gamebox.bean;

/** Answer of api/dynamic/detail: the post and whether its author is followed. */
public class JBeanSquareDetail extends JBeanBase {
    /**
     * There is no setter, so data stays null unless it is assigned reflectively.
     */
    private BeanSquareDetailHeads.DataBean data;

    public BeanSquareDetailHeads.DataBean getData() {
        return data;
    }
}
