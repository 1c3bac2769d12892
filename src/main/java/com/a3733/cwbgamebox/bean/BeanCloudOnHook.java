package com.a3733.cwbgamebox.bean;

import java.io.Serializable;
import java.util.List;

public class BeanCloudOnHook implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<BeanCloudEquipment.EquipmentBean> list;

        public List<BeanCloudEquipment.EquipmentBean> getList() {
            return list;
        }

        public void setList(List<BeanCloudEquipment.EquipmentBean> list) {
            this.list = list;
        }
    }
}
