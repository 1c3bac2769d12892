/*
 * Extends JBeanBase and adds a single BeanGame payload under data, null until set.
 */
package com.a3733.cwbgamebox.bean;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.JBeanBase;

import java.io.Serializable;

public class JBeanGame extends JBeanBase {
    private BeanGame data;

    public BeanGame getData() {
        return data;
    }

    public void setData(BeanGame data) {
        this.data = data;
    }
}
