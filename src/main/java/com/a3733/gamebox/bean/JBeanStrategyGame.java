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
        private Data.InfoBean info;
        private List<BeanIntroduceList> list;

        public Data.InfoBean getInfo() {
            return info;
        }

        public void setInfo(Data.InfoBean info) {
            this.info = info;
        }

        public List<BeanIntroduceList> getList() {
            return list;
        }

        public void setList(List<BeanIntroduceList> list) {
            this.list = list;
        }

        public static class InfoBean implements Serializable {
            private List<String> morepic;

            public List<String> getMorepic() {
                return morepic;
            }

            public void setMorepic(List<String> morepic) {
                this.morepic = morepic;
            }
        }
    }
}
