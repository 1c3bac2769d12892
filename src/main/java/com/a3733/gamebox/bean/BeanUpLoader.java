/*
 * Wraps a DataBean whose list holds BeanUserIndexInfo.UpBean items. That is the UpBean nested
 * directly in BeanUserIndexInfo, with fan and focus counts, not its DataBean.UpBean.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class BeanUpLoader implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<BeanUserIndexInfo.UpBean> list;

        public List<BeanUserIndexInfo.UpBean> getList() {
            return list;
        }

        public void setList(List<BeanUserIndexInfo.UpBean> list) {
            this.list = list;
        }
    }
}
