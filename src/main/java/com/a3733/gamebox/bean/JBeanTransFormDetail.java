/*
 * Wraps a DataBean holding a list of BeanCard items and one string, text1.
 */
package com.a3733.gamebox.bean;

import java.io.Serializable;
import java.util.List;

public class JBeanTransFormDetail extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<BeanCard> cardList;
        /**
         * text1 is stored and returned unchanged, and nothing here formats it or guards against
         * null.
         */
        private String text1;

        public List<BeanCard> getCardList() {
            return cardList;
        }

        public void setCardList(List<BeanCard> cardList) {
            this.cardList = cardList;
        }

        public String getText1() {
            return text1;
        }

        public void setText1(String text1) {
            this.text1 = text1;
        }
    }
}
