/*
 * Holds the data payload of a XiaoHao manage list response: DataBean wraps one list of
 * XiaoHaoManageBean rows, each a flat record of strings and two int codes. No method computes
 * anything. Setters store values unchanged and getters return the same references, so the list
 * from getList is the very list held by the bean, and changes to it show through.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanXiaoHaoManage extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<XiaoHaoManageBean> list;

        public List<XiaoHaoManageBean> getList() {
            return list;
        }

        public void setList(List<XiaoHaoManageBean> list) {
            this.list = list;
        }

        public static class XiaoHaoManageBean implements Serializable {
            private String createTime;
            /**
             * Here id is a String, unlike the int id in JBeanXiaoHaoChooseAccount's account bean,
             * so matching rows across the two needs a conversion such as Integer.parseInt, which
             * throws NumberFormatException on non-numeric text.
             */
            private String id;
            private String mainTitle;
            private String nickname;
            /**
             * paySum is text in this bean but a float in JBeanXiaoHaoMyRecycle and a double in
             * JBeanXiaoHaoPaySum, so arithmetic on it needs parsing first; for example,
             * Double.parseDouble("12.5") gives 12.5.
             */
            private String paySum;
            /**
             * sellStatus and status are separate int codes that read 0 when unset; sellStatusStr
             * is its own String, and nothing here keeps it in step with sellStatus.
             */
            private int sellStatus;
            private String sellStatusStr;
            private int status;
            private String subtitle;
            private String title;
            private String titlepic;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMainTitle() {
                return mainTitle;
            }

            public void setMainTitle(String mainTitle) {
                this.mainTitle = mainTitle;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPaySum() {
                return paySum;
            }

            public void setPaySum(String paySum) {
                this.paySum = paySum;
            }

            public int getSellStatus() {
                return sellStatus;
            }

            public void setSellStatus(int sellStatus) {
                this.sellStatus = sellStatus;
            }

            public String getSellStatusStr() {
                return sellStatusStr;
            }

            public void setSellStatusStr(String sellStatusStr) {
                this.sellStatusStr = sellStatusStr;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTitlepic() {
                return titlepic;
            }

            public void setTitlepic(String titlepic) {
                this.titlepic = titlepic;
            }
        }
    }
}
