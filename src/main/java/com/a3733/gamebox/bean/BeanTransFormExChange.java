/*
 * Wraps one int id, defaulting to 0 until setId is called.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanTransFormExChange implements Serializable {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
