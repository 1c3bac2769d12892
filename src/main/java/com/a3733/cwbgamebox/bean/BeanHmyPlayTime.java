/*
 * Wraps a single play_time int in data; an absent value reads as 0, which cannot be told apart
 * from a real zero.
 */
package com.a3733.cwbgamebox.bean;

import java.io.Serializable;

public class BeanHmyPlayTime implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int play_time;

        public int getPlay_time() {
            return play_time;
        }

        public void setPlay_time(int play_time) {
            this.play_time = play_time;
        }
    }
}
