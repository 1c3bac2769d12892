/*
 * Wraps a DataBean that pairs one BeanHomeCollect in info with a list of further BeanHomeCollect
 * items, all stored and returned as given.
 */
package com.a3733.gamebox.bean;

import com.a3733.gamebox.bean.homepage.BeanHomeCollect;

import java.io.Serializable;
import java.util.List;

public class BeanHomeCollectIndex implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * info and list are independent fields; nothing here requires info to appear in list or
         * keeps it out.
         */
        private BeanHomeCollect info;
        private List<BeanHomeCollect> list;

        public BeanHomeCollect getInfo() {
            return info;
        }

        public void setInfo(BeanHomeCollect info) {
            this.info = info;
        }

        public List<BeanHomeCollect> getList() {
            return list;
        }

        public void setList(List<BeanHomeCollect> list) {
            this.list = list;
        }
    }
}
