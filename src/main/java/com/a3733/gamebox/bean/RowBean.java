package com.a3733.gamebox.bean;

import java.io.Serializable;

public class RowBean implements Serializable {
    public static class RankBean implements Serializable {
    }
}
