/*
 * Wraps a Data object that holds one BeanStrategyGame in info and a list of BeanIntroduceList
 * items. The two fields are independent, so either may be null while the other is set.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanStrategyGame extends JBeanBase {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private BeanStrategyGame info;
        private List<BeanIntroduceList> list;

        public BeanStrategyGame getInfo() {
            return info;
        }

        public void setInfo(BeanStrategyGame info) {
            this.info = info;
        }

        public List<BeanIntroduceList> getList() {
            return list;
        }

        public void setList(List<BeanIntroduceList> list) {
            this.list = list;
        }
    }
}
