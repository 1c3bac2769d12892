/*
 * Holds a single text string, returned exactly as set or null if never set.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanPoints implements Serializable {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
