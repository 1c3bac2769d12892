/*
 * data and each LogBean offer getters only, so their private fields stay as filled by
 * reflection-based tools or by the class itself. money and create_time are Strings, so summing
 * amounts or sorting by time needs parsing first.
 */
package com.a3733.cwbgamebox.bean;

import com.a3733.gamebox.bean.JBeanBase;

import java.io.Serializable;
import java.util.List;

/** The uses of a split coupon (api/coupon/getSplitCouponLog): where, when and how much of it went. */
public class JBeanSplitCouponLog extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<LogBean> list;

        public List<LogBean> getList() {
            return list;
        }
    }

    public static class LogBean implements Serializable {
        private String game_title;
        private String money;
        private String create_time;

        public String getGame_title() {
            return game_title;
        }

        public String getMoney() {
            return money;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
