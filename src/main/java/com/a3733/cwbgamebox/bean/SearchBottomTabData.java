/*
 * Wraps one Data object that groups three lists of beans from the main bean package:
 * BeanHomeCollect entries under collect, BeanGame entries under game and BeanGameCate entries
 * under type. It only stores them; each list is null until set, so readers should check before
 * iterating.
 */
package com.a3733.cwbgamebox.bean;

import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanGameCate;
import com.a3733.gamebox.bean.homepage.BeanHomeCollect;

import java.io.Serializable;
import java.util.List;

public class SearchBottomTabData implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Serializing this object succeeds only if every bean in the three lists is itself
     * Serializable; otherwise writing it throws NotSerializableException.
     */
    public static class Data implements Serializable {
        private List<BeanHomeCollect> collect;
        private List<BeanGame> game;
        private List<BeanGameCate> type;

        public List<BeanHomeCollect> getCollect() {
            return collect;
        }

        public void setCollect(List<BeanHomeCollect> collect) {
            this.collect = collect;
        }

        public List<BeanGame> getGame() {
            return game;
        }

        public void setGame(List<BeanGame> game) {
            this.game = game;
        }

        public List<BeanGameCate> getType() {
            return type;
        }

        public void setType(List<BeanGameCate> type) {
            this.type = type;
        }
    }
}
