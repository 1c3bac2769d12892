package com.a3733.gamebox.bean;

import java.io.Serializable;

public class JBeanAttention extends JBeanBase {
    public static class DataBean implements Serializable {
        public static class RecommendFollowBean implements Serializable {
        }
    }
}
