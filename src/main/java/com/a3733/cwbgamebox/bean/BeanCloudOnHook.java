/*
 * Wraps one response whose data holds a list of equipment entries, a count of available devices
 * and a pay_url string. Callers reach everything through getData(), which returns null until set,
 * so check it before going deeper.
 */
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
        /**
         * Elements reuse BeanCloudEquipment.EquipmentBean, so any field added there appears in
         * these entries as well.
         */
        private List<BeanCloudEquipment.EquipmentBean> list;
        private int available_devices;
        private String pay_url;

        public List<BeanCloudEquipment.EquipmentBean> getList() {
            return list;
        }

        public void setList(List<BeanCloudEquipment.EquipmentBean> list) {
            this.list = list;
        }

        public int getAvailable_devices() {
            return available_devices;
        }

        public void setAvailable_devices(int available_devices) {
            this.available_devices = available_devices;
        }

        public String getPay_url() {
            return pay_url;
        }

        public void setPay_url(String pay_url) {
            this.pay_url = pay_url;
        }
    }
}
