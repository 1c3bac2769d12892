package com.a3733.gamebox.bean;

/** Answer of api/xiaohao/tradeItem: one trade, as the trade lists carry it. */
public class JBeanXiaoHaoTradeItem extends JBeanBase {
    /**
     * No setter: outside this class only reflection can fill it.
     */
    private BeanXiaoHaoTrade data;

    public BeanXiaoHaoTrade getData() {
        return data;
    }
}
