/*
 * Three-level holder: the top object has a text and a list of ListBean, each ListBean has start
 * and end time strings, a viewType and a list of InfoBean, and each InfoBean has a name, id,
 * status and three counts. No member computes or checks anything; each value comes back exactly as
 * set.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class BeanLimitWelfare implements Serializable {
    private List<ListBean> list;
    private String text;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class ListBean implements Serializable {
        private String endTime;
        /**
         * ListBean.InfoBean names the nested class below; inside ListBean the qualifier means the
         * same as plain InfoBean.
         */
        private List<ListBean.InfoBean> info;
        /**
         * startTime and endTime are strings with no format or ordering enforced, so deciding
         * whether a window is open needs parsing by the caller.
         */
        private String startTime;
        private int viewType;

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public List<ListBean.InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<ListBean.InfoBean> info) {
            this.info = info;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public static class InfoBean implements Serializable {
            /**
             * exStatus is a bare int with no constants here; an unset value reads as 0.
             */
            private int exStatus;
            private String goodsName;
            private int id;
            /**
             * maxExNum and restNum are set independently; nothing keeps restNum between 0 and
             * maxExNum, so both are taken as sent.
             */
            private int maxExNum;
            private int restNum;
            private int useGoldNum;

            public int getExStatus() {
                return exStatus;
            }

            public void setExStatus(int exStatus) {
                this.exStatus = exStatus;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getMaxExNum() {
                return maxExNum;
            }

            public void setMaxExNum(int maxExNum) {
                this.maxExNum = maxExNum;
            }

            public int getRestNum() {
                return restNum;
            }

            public void setRestNum(int restNum) {
                this.restNum = restNum;
            }

            public int getUseGoldNum() {
                return useGoldNum;
            }

            public void setUseGoldNum(int useGoldNum) {
                this.useGoldNum = useGoldNum;
            }
        }
    }
}
