package com.a3733.gamebox.bean.trial_play;

import com.a3733.gamebox.bean.JBeanBase;

import java.io.Serializable;
import java.util.List;

/** The trial-play tasks (api/trial_play/index): each entry is a game with its trial task, as in the detail. */
public class JBeanTrialPlayList extends JBeanBase {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each entry is the detail's DataBean type, so a list entry carries the same game, rule text
     * and trial info.
     */
    public static class DataBean implements Serializable {
        private List<JBeanTrialPlayDetail.DataBean> list;

        public List<JBeanTrialPlayDetail.DataBean> getList() {
            return list;
        }

        public void setList(List<JBeanTrialPlayDetail.DataBean> list) {
            this.list = list;
        }
    }
}
