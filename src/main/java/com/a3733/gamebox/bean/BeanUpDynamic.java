/*
 * Wraps a BeanData that holds a list of BeanComment items and an int is_hide value. Callers read
 * comments through getData().getComment_list(), and either step can return null if unset.
 */
package com.a3733.gamebox.bean;

import com.a3733.gamebox.bean.cy.BeanComment;

import java.io.Serializable;
import java.util.List;

public class BeanUpDynamic implements Serializable {
    private BeanData data;

    public BeanData getData() {
        return data;
    }

    public void setData(BeanData data) {
        this.data = data;
    }

    public static class BeanData implements Serializable {
        private List<BeanComment> comment_list;
        /**
         * is_hide is an int, not a boolean, so any integer is stored unchanged.
         */
        private int is_hide;

        public List<BeanComment> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<BeanComment> comment_list) {
            this.comment_list = comment_list;
        }

        public int getIs_hide() {
            return is_hide;
        }

        public void setIs_hide(int is_hide) {
            this.is_hide = is_hide;
        }
    }
}
