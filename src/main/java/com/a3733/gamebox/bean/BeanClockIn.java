/*
 * Serializable holder of a single reward string, null until set.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;

public class BeanClockIn implements Serializable {
    private String reward;

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }
}
