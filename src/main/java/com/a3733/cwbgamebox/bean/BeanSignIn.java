/*
 * Wraps a list of BeanSignInList entries in data; the getter returns the stored list itself, so a
 * caller that modifies it changes what every other holder of this object sees.
 */
package com.a3733.cwbgamebox.bean;

import java.io.Serializable;
import java.util.List;

public class BeanSignIn implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<BeanSignInList> list;

        public List<BeanSignInList> getList() {
            return list;
        }

        public void setList(List<BeanSignInList> list) {
            this.list = list;
        }
    }
}
