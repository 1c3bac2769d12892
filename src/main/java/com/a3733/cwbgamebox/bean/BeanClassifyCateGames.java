/*
 * Wraps a list of BeanGame under data. Both levels are Serializable, and each field stays null
 * until its setter runs.
 */
package com.a3733.cwbgamebox.bean;

import com.a3733.gamebox.bean.BeanGame;

import java.io.Serializable;
import java.util.List;

public class BeanClassifyCateGames implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<BeanGame> list;

        public List<BeanGame> getList() {
            return list;
        }

        public void setList(List<BeanGame> list) {
            this.list = list;
        }
    }
}
