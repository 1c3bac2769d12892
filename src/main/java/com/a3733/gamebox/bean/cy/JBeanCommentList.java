/*
 * Extends JBeanBase with a DataBean that groups four BeanComment lists (comments, hots, tops and
 * myComments) plus an adList of BeanAction and an int cmtSum. Each list is a separate reference,
 * so one BeanComment object may appear in more than one list, and an edit to it shows in each of
 * them.
 */
package com.a3733.gamebox.bean.cy;

import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.JBeanBase;

import java.io.Serializable;
import java.util.List;

public class JBeanCommentList extends JBeanBase {
    /**
     * data is null until setData is called, so getData().getComments() on a fresh instance throws
     * NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<BeanAction> adList;
        /**
         * cmtSum is stored on its own and is not computed from the sizes of the comment lists. It
         * is 0 until setCmtSum runs.
         */
        private int cmtSum;
        private List<BeanComment> comments;
        private List<BeanComment> hots;
        private List<BeanComment> myComments;
        private List<BeanComment> tops;

        public List<BeanAction> getAdList() {
            return adList;
        }

        public void setAdList(List<BeanAction> adList) {
            this.adList = adList;
        }

        public int getCmtSum() {
            return cmtSum;
        }

        public void setCmtSum(int cmtSum) {
            this.cmtSum = cmtSum;
        }

        public List<BeanComment> getComments() {
            return comments;
        }

        public void setComments(List<BeanComment> comments) {
            this.comments = comments;
        }

        public List<BeanComment> getHots() {
            return hots;
        }

        public void setHots(List<BeanComment> hots) {
            this.hots = hots;
        }

        public List<BeanComment> getMyComments() {
            return myComments;
        }

        public void setMyComments(List<BeanComment> myComments) {
            this.myComments = myComments;
        }

        public List<BeanComment> getTops() {
            return tops;
        }

        public void setTops(List<BeanComment> tops) {
            this.tops = tops;
        }
    }
}
