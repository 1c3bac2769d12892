package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanStrategyAddGold extends JBeanBase {
    public static class DataBean implements Serializable {
    }
}
