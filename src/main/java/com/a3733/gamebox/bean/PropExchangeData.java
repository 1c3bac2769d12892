package com.a3733.gamebox.bean;

import java.io.Serializable;

public class PropExchangeData implements Serializable {
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
